/*
 * Builds a transfer preview for the view on creation, then on confirmation sends the transfers and
 * updates the savings rules. The init chain loads each goal outcome's investment or savings goal
 * from disk and sorts them by title. It then finds the customer's funding and checking accounts
 * among the plain-account outcomes and hands all three to the view. confirmTransfers replaces that
 * chain with one that removes deleted goals from the affected rules, groups the transfer requests
 * by source account for a confirm dialog, and, once the user agrees, calls the transfer,
 * goal-distribution and rule endpoints in sequence. Both chains live in the single subscription
 * field, which cancelTransfers disposes.
 */
package app.transfer

import app.account.provider.AccountUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.exhaustive
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.belrilio.BelriLioFactory
import app.allarel.AllaRelContract
import app.allarel.AllaRelView
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Account
import com.torrevik.data.models.AccountType
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.FundingAccount
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.GroupedObservable

/**
 * transferRequests feed both the per-account amounts shown for confirmation and the transfer call;
 * a null goalDistributions skips the goal-distribution call; removedGoalZenleDorIdMap maps each
 * removed goal to the ids of the rules that must lose it.
 */
class AllaRelPresenter(
    view: AllaRelView,
    private val allaRelRepository: BelriLioFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val customerRepository: CustomerUseCases,
    private val accountRepository: AccountUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    outcomes: ArrayList<AllaRelPreviewOutcome>,
    private val transferRequests: ArrayList<TransferMoneyRequest>,
    private val goalDistributions: List<GoalDistribution>?,
    private val removedGoalZenleDorIdMap: HashMap<GoalId, Set<Long>>
) : AllaRelContract {

    /**
     * Held nullable, but most uses force-unwrap it, so those calls require it to be non-null; only
     * errorFallback and onAllaRelDone use a safe call.
     */
    private var view: AllaRelView? = view
    /**
     * Holds the one live chain: first the preview chain from init, then the confirmation chain;
     * replacing it without disposing would leave the earlier chain running.
     */
    private var subscription: Disposable? = null

    init {
        // Example: outcomes of types INVESTMENT_GOAL, ACCOUNT and SAVINGS_GOAL give two goal
        // outcomes here and one account outcome below.
        val goalOutcomes = outcomes.filter { it.accountType == AccountType.INVESTMENT_GOAL || it.accountType == AccountType.SAVINGS_GOAL }
        val accountOutcomes = outcomes.filter { it.accountType == AccountType.ACCOUNT }

        // The preview chain is kept in subscription, so confirmTransfers disposes it if it has not
        // finished yet. Only goal and plain-account outcomes are used; other account types are
        // dropped.
        subscription = Observable.just(goalOutcomes)
            .switchMap { loadInvestmentAndSavingsOutcomes(it) }
            .switchMap { loadGoalOutcomes(accountOutcomes, it) }
            .observeOn(view.mainThreadScheduler)
            .subscribe(::showAllaRelPreview)
    }

    override fun confirmTransfers() {
        // Stops the preview chain so that a late preview result cannot reach the view after
        // confirmation starts.
        subscription?.dispose()

        // The first observeOn puts the confirm dialog on the main thread; the second delivers the
        // result and the error dialog there. Values emitted by the error fallback also reach
        // onAllaRelDone.
        subscription = loadBellaTia()
            .toObservable()
            .switchMap(::loadTransferGroups)
            .observeOn(view!!.mainThreadScheduler)
            .switchMap(::buildRuleDistributions)
            .switchMap(::createAllaRel)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext(::errorFallback)
            .subscribe(::onAllaRelDone)
    }

    override fun cancelTransfers() {
        subscription?.dispose()
        // Cleared so the dispose in the next confirmTransfers does nothing.
        subscription = null
    }

    /**
     * Reads the stored profile once; if none is stored, or if either the funding or the checking
     * account is inactive, the chain completes empty and the preview is never shown.
     */
    private fun loadFundingAccountPairs(outcomes: List<AllaRelPreviewOutcome>) =
        customerRepository.customerProfile().observeDisk()
            .take(1)
            .filterPresentFlowable()
            .toObservable()
            .filter(::hasActiveAccounts)
            .map(::toAccountPair)
            .switchMap { pair -> outcomes.loadAccountPairs(pair) }

    /**
     * flatMap may emit pairs out of input order; combineGoalPairs sorts them afterwards. Each
     * inner load ends after one value, which lets toList emit.
     */
    private fun loadInvestmentGoalOutcomes(outcomes: List<AllaRelPreviewOutcome>) =
        Flowable.fromIterable(outcomes)
            .filter(::isInvestmentGoal)
            .flatMap(::loadInvestmentGoalOutcome)
            .toList()
            .toObservable()

    /**
     * Same shape as the investment loader, filtered to savings goals.
     */
    private fun loadSavingsGoalOutcomes(outcomes: List<AllaRelPreviewOutcome>) =
        Flowable.fromIterable(outcomes)
            .filter(::isSavingsGoal)
            .flatMap(::loadSavingsGoalOutcome)
            .toList()
            .toObservable()

    /**
     * Asks the view to confirm the amounts taken from each account and passes the savings rules on once confirmed.
     */
    private fun buildRuleDistributions(dataPair: Pair<List<ZenleDor>, List<Pair<String, List<Cents>>>>): Observable<List<ZenleDor>> {
        val bellaTia = dataPair.first
        val accountsAmounts = dataPair.second

        // A false answer is dropped by the filter, so no request is sent and the chain keeps
        // waiting on the dialog.
        return view!!.showConfirmDialog(accountsAmounts)
            .filter(::isPositive)
            .map { bellaTia }
    }

    /**
     * Identity predicate, so only true confirmations pass.
     */
    private fun isPositive(positive: Boolean) = positive

    /**
     * Sends the transfer requests, then the goal distributions (if any) and the savings rules request,
     * and emits the result together with the please-wait dialog.
     **/
    private fun createAllaRel(dataPair: List<ZenleDor>) =
        allaRelRepository.transferMoney(transferRequests, dataPair, null)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .switchMap(::distributeGoals)
            .switchMap(::distributeFunds)
            .zipWith(view!!.pleaseWaitDialog) { result, _ -> result }

    /**
     * The argument, the transfer result, is ignored; it only orders this call after transferMoney.
     * With no goal distributions it emits false at once and makes no goal call.
     */
    private fun distributeGoals(it: Optional<*>) = if (goalDistributions == null) {
        Observable.just(false)
    } else {
        allaRelRepository.distributeGoals(goalDistributions)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .map(::toTrue)
    }

    private fun toTrue(it: Optional<*>) = true

    /**
     * The Boolean from distributeGoals is ignored. Here the rule call goes through observeApi,
     * while loadBellaTia passes true and reads through observeDisk.
     */
    private fun distributeFunds(it: Boolean) = bellaTiaRepository.createBellaTia(false)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .map(::toTrue)

    /**
     * Replaces any error in the confirmation chain with the view's error dialog stream.
     */
    private fun errorFallback(throwable: Throwable) = view?.getErrorDialog<Boolean>(throwable)

    /**
     * Opens the success screen for every emitted value; the Boolean itself is not read.
     */
    private fun onAllaRelDone(b: Boolean) = view?.openSuccessScreen()

    /**
     * Loads the investment goals first, then the savings goals, and merges them into one sorted
     * list.
     */
    private fun loadInvestmentAndSavingsOutcomes(outcomes: List<AllaRelPreviewOutcome>) =
        loadInvestmentGoalOutcomes(outcomes)
            .switchMap { investGoalPairList -> loadSavingsGoalPairs(outcomes, investGoalPairList) }

    /**
     * Pairs the already loaded goal list with the funding and checking account pairs in the Triple
     * that showAllaRelPreview takes.
     */
    private fun loadGoalOutcomes(accountOutcomes: List<AllaRelPreviewOutcome>, goalOutcomesList: List<Pair<Goal, AllaRelPreviewOutcome>>) =
        loadFundingAccountPairs(accountOutcomes)
            .map { accountPair -> toTransferPair(goalOutcomesList, accountPair) }

    private fun showAllaRelPreview(results: Triple<Pair<Account, AllaRelPreviewOutcome>?, Pair<Account, AllaRelPreviewOutcome>?, List<Pair<Goal, AllaRelPreviewOutcome>>>) {
        // The funding and checking pairs are null when findAccountPairs matched no loaded account.
        val (fundingAccountPair, checkingAccountPair, goalOutcomesList) = results
        // show preview
        view!!.showOutcomes(goalOutcomesList, fundingAccountPair, checkingAccountPair)
        view!!.setLoading(true)
    }

    // Filter out deactivated accounts
    private fun hasActiveAccounts(info: CustomerInfo) = info.hasActiveFundingAccount() && info.hasActiveCheckingAccount()

    private fun toAccountPair(info: CustomerInfo) = Pair(info.accounts.fundingAccount, info.accounts.checkingAccount)

    /**
     * Each account outcome is loaded once, and the whole list is then searched for the funding and
     * checking accounts.
     */
    private fun List<AllaRelPreviewOutcome>.loadAccountPairs(pair: Pair<FundingAccount?, CheckingAccount?>) =
        (pair.first to pair.second).let { (fundingAccount, checkingAccount) ->
            Flowable.fromIterable(this)
                .flatMap(::loadAccountOutcome)
                .toList()
                .toObservable()
                .map { accountOutcomeList -> findAccountPairs(fundingAccount, checkingAccount, accountOutcomeList) }
        }

    /**
     * take(1) comes before filterPresentFlowable, so an account absent from the first disk value
     * is dropped rather than waited for.
     */
    private fun loadAccountOutcome(outcome: AllaRelPreviewOutcome) =
        accountRepository.createAccount(Id.AccountId(outcome.id)).observeDisk()
            .take(1)
            .filterPresentFlowable()
            .map { account -> Pair(account, outcome) }

    private fun findAccountPairs(
        fundingAccount: FundingAccount?,
        checkingAccount: CheckingAccount?,
        accountOutcomeList: List<Pair<Account, AllaRelPreviewOutcome>>
    ): Pair<Pair<Account, AllaRelPreviewOutcome>?, Pair<Account, AllaRelPreviewOutcome>?> {
        // find keeps only the first match when ids repeat; a null fundingAccount is compared
        // against null.
        val fundingAccountPair = accountOutcomeList.find { it.first.id == fundingAccount?.id }
        val checkingAccountPair = accountOutcomeList.find { it.first.id == checkingAccount?.id }

        return fundingAccountPair to checkingAccountPair
    }

    private fun isInvestmentGoal(outcome: AllaRelPreviewOutcome) = outcome.accountType == AccountType.INVESTMENT_GOAL

    /**
     * One disk read per goal; a goal missing on that read is left out of the preview.
     */
    private fun loadInvestmentGoalOutcome(outcome: AllaRelPreviewOutcome) =
        investmentRepository.createGoalOverview(GoalId.InvestmentGoalId(outcome.id))
            .observeDisk()
            .take(1)
            .filterPresentFlowable()
            .map { goal -> pairInvestmentGoal(outcome, goal) }

    private fun pairInvestmentGoal(outcome: AllaRelPreviewOutcome, goal: InvestmentGoal) = goal to outcome

    private fun isSavingsGoal(outcome: AllaRelPreviewOutcome) = outcome.accountType == AccountType.SAVINGS_GOAL

    /**
     * Same as the investment goal loader: one disk read, and absent goals are dropped.
     */
    private fun loadSavingsGoalOutcome(outcome: AllaRelPreviewOutcome) =
        savingsGoalsRepository.createSavingsGoalFetch(GoalId.SavingsGoalId(outcome.id))
            .observeDisk()
            .take(1)
            .filterPresentFlowable()
            .map { goal -> pairSavingsGoal(outcome, goal) }

    private fun pairSavingsGoal(outcome: AllaRelPreviewOutcome, goal: SavingsGoal) = goal to outcome

    /**
     * Reads the stored rules once and rewrites them for the removed goals; the result holds only
     * rules linked to a removed goal.
     */
    private fun loadBellaTia() = bellaTiaRepository.createBellaTia(true)
        .observeDisk()
        .take(1)
        .map(::mergeRulesByGoal)

    private fun pairRulesWithAmounts(
        rules: List<ZenleDor>,
        amounts: List<Pair<String, List<Cents>>>
    ): Pair<List<ZenleDor>, List<Pair<String, List<Cents>>>> = rules to amounts

    /**
     * Each distinct fromAccountId forms one group, and toList waits for every group before pairing
     * them with the rules. Example: requests from A for 10 and 20 and from B for 5 give one entry
     * for A with [10, 20] and one for B with [5]; the order of entries is not fixed.
     */
    private fun loadTransferGroups(rules: List<ZenleDor>) = Observable.fromIterable(transferRequests)
        .groupBy(::getFromAccountId)
        .flatMap(::groupToAccountAmounts)
        .toList()
        .toObservable()
        .map { groups -> pairRulesWithAmounts(rules, groups) }

    private fun getFromAccountId(tmr: TransferMoneyRequest) = tmr.fromAccountId

    /**
     * The key is force-unwrapped, so every request needs a fromAccountId. Here
     * filterPresentFlowable comes before take(1), so the name load waits for the first stored
     * account instead of dropping it.
     */
    private fun groupToAccountAmounts(groupedObservable: GroupedObservable<Id.AccountId?, TransferMoneyRequest>): Observable<Pair<String, List<Cents>>> {
        // group transfer requests by id and combine fromAccountRepo with all therein described amount
        val rule = accountRepository.createAccount(groupedObservable.key!!).observeDisk()
            .filterPresentFlowable()
            .take(1)
            .map(::getAccountName)
            .toObservable()

        // A missing amount counts as zero, so each request still adds one entry.
        val amount = groupedObservable.map(::getAmountOrZero)
            .toList()
            .toObservable()

        // Both sides emit one value, so the zip yields a single name-and-amounts pair per group.
        return rule.zipWith(amount) { acc, amounts -> acc to amounts }
    }

    private fun getAccountName(account: Account) = account.accountName

    private fun getAmountOrZero(request: TransferMoneyRequest) = request.amount ?: Cents.zero

    // Copies every rule listed for a removed goal, without that goal
    private fun mergeRulesByGoal(bellaTia: List<ZenleDor>): List<ZenleDor> {
        // The linked map keeps the first-seen order and holds one copy per loaded rule.
        val rules = linkedMapOf<ZenleDor, ZenleDor>()
        // Runs per removed goal, then per loaded rule, so a rule linked to two removed goals is
        // updated twice. Example: rule R with savings ids [S1, S2] and the map {S1: {R.id}, S2:
        // {R.id}} ends with []. Rules found in no set are left out of the result, and the goal
        // order follows HashMap iteration.
        removedGoalZenleDorIdMap.forEach { (goalId, rulesIds) ->
            bellaTia.forEach { rule ->
                if (rulesIds.contains(rule.id)) {
                    // Keyed by the original rule, so a later goal builds on the copy already made
                    // for an earlier one.
                    val current = rules[rule] ?: rule
                    // Fresh lists, so remove does not change the lists of the rule it copies.
                    val savingsGoalsIds = ArrayList(current.savingsGoalsIds)
                    val investmentGoalsIds = ArrayList(current.investmentGoalIds)

                    // remove drops the matching goal id once if it is present and leaves the list
                    // unchanged otherwise.
                    when (goalId) {
                        is GoalId.SavingsGoalId -> savingsGoalsIds.remove(goalId)
                        is GoalId.InvestmentGoalId -> investmentGoalsIds.remove(goalId)
                    }.exhaustive

                    rules[rule] = current.copy(savingsGoalsIds = savingsGoalsIds, investmentGoalIds = investmentGoalsIds)
                }
            }
        }

        return rules.values.toList()
    }

    private fun loadSavingsGoalPairs(outcomes: List<AllaRelPreviewOutcome>, investGoalPairList: List<Pair<Goal, AllaRelPreviewOutcome>>) =
        loadSavingsGoalOutcomes(outcomes)
            .map { savingsGoalPairList -> combineGoalPairs(investGoalPairList, savingsGoalPairList) }

    /**
     * Investment pairs come first, then savings pairs; sortWith is stable, so goals with equal
     * titles keep that order, and compareValues places null titles first.
     */
    private fun combineGoalPairs(
        investGoalPairList: List<Pair<Goal, AllaRelPreviewOutcome>>,
        savingsGoalPairList: List<Pair<Goal, AllaRelPreviewOutcome>>
    ): MutableList<Pair<Goal, AllaRelPreviewOutcome>> {
        val goalsOutcomeList = arrayListOf<Pair<Goal, AllaRelPreviewOutcome>>()
        goalsOutcomeList.addAll(investGoalPairList)
        goalsOutcomeList.addAll(savingsGoalPairList)

        if (goalsOutcomeList.size > 1) {
            goalsOutcomeList.sortWith(Comparator { (goalA), (goalB) ->
                compareValues(goalA.displayTitle, goalB.displayTitle)
            })
        }
        return goalsOutcomeList
    }

    /**
     * Flattens the account pair into a Triple alongside the goals; either account entry may be
     * null.
     */
    private fun toTransferPair(
        goalOutcomesList: List<Pair<Goal, AllaRelPreviewOutcome>>,
        accountPair: Pair<Pair<Account, AllaRelPreviewOutcome>?, Pair<Account, AllaRelPreviewOutcome>?>
    ) = Triple(accountPair.first, accountPair.second, goalOutcomesList)
}
