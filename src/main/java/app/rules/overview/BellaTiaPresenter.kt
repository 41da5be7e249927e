/*
 * Combines the customer profile, the funding and checking accounts, a paused bank connection, goal
 * image urls and savings rules from disk-backed streams into one ViewData for a SavingsDataView,
 * and refreshes those sources from the API. Construction subscribes to the disk streams first and
 * then starts the API loads. The latest ViewData sets the two snooze flags, which
 * onBankAccountChanged checks before it enables or disables snooze for an account. Every
 * subscription goes into one CompositeDisposable that detachView disposes, and the view must stay
 * attached while any method that dereferences it with !! runs.
 */
package app.rules.overview

import app.account.provider.AccountUseCaseFactory as AccountRepository
import app.bank.usecases.BankUseCaseFactory as BanksRepository
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.DrareNor
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.ZenleDor2Goal
import com.torrevik.data.models.rules.ZenleDor
import app.common.Optional
import app.customer.CustomerUseCases as CustomerRepository
import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory as InvestmentRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import app.drarenor.DrareNorUseCases as DrareNorRepository
import app.savings.data.BellaTiaFactory as SavingsRuleToGoalMappingRepository
import app.savings.data.ZenleDorUseCaseFactory as SavingsRulesRepository
import app.common.rxutils.filterPresentFlowable
import app.di.providers.SavingsGoalUseCaseFactory as SavingsGoalRepository
import app.snooze.SnoozeRepository

/**
 * The view is nullable because detachView clears it, so callbacks use view? while setup code uses
 * view!!.
 */
class BellaTiaPresenter(
    private var view: SavingsDataView?,
    private val snoozeRepository: SnoozeRepository,
    private val customerRepository: CustomerRepository,
    private val savingsGoalsRepository: SavingsGoalRepository,
    private val bellaTiaMapperRepository: SavingsRuleToGoalMappingRepository,
    private val investmentRepository: InvestmentRepository,
    private val accountRepository: AccountRepository,
    private val banksRepository: BanksRepository,
    private val drareNorRepository: DrareNorRepository,
    private val bellaTiaRepository: SavingsRulesRepository
) : ZenleDorListener {

    /**
     * Both flags start false and change only when ViewData arrives, so a snooze request made
     * before the first emission is compared against false.
     */
    private var checkingSnoozed = false
    private var fundingSnoozed = false
    private var pendingDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    init {
        // The disk streams are subscribed before the API loads start, and loadData(false) keeps
        // the loading indicator hidden on this first load.
        subscribeToData()
        loadData(false)
    }

    private fun goalImageUrlsObservable(): Flowable<Map<Long, List<String>>> {
        // Nothing is emitted until all three disk streams have produced a value, and each later
        // emission from any of them rebuilds the whole map.
        return Flowable.combineLatest(
            bellaTiaMapperRepository.createBellaTiaUseCase().observeDisk(),
            savingsGoalsRepository.createSavingsGoalList().observeDisk(),
            investmentRepository.createGoalCatalog().observeDisk(),
            { list, list2, list3 ->
                buildGoalImageUrls(list, list2, list3)
            }
        )
    }

    // Maps each savings rule id to the image urls of the non-deleted goals it feeds
    private fun buildGoalImageUrls(
        zenleDorMappers: List<ZenleDor2Goal>,
        savingsGoals: List<SavingsGoal>,
        investGoals: List<InvestmentGoal>
    ): Map<Long, List<String>> {
        // For example, rule 7 mapped to a savings goal with url u1 and an investment goal with url
        // u2, plus rule 8 mapped only to a deleted goal, gives {7: [u1, u2]}, and rule 8 gets no
        // key.
        val result = hashMapOf<Long, MutableList<String>>()
        // If two goals share an id, associateBy keeps the last one.
        val goalMap = savingsGoals.filter { it.status != SavingsGoal.Status.DELETED }
            .associateBy({ it.id }, { it })
        val investGoalMap = investGoals.filter { it.status != InvestmentGoal.Status.DELETED }
            .associateBy({ it.id }, { it })
        zenleDorMappers.forEach { rule2UseCase ->
            val url = when (rule2UseCase.goalId) {
                is GoalId.SavingsGoalId -> goalMap[rule2UseCase.goalId]?.goalImage?.url
                is GoalId.InvestmentGoalId -> investGoalMap[rule2UseCase.goalId]?.goalImage?.url
            }
            // A missing, deleted or imageless goal yields a null url and is skipped, so a rule
            // with no urls has no entry rather than an empty list.
            url?.let {
                val currentList = result[rule2UseCase.zenleDorId] ?: mutableListOf()
                currentList += it
                result[rule2UseCase.zenleDorId] = currentList
            }
        }
        return result
    }

    // Keeps the rules funded by the given bank type, grouped by whether they have goals and sorted by title
    private fun sortedRulesByBankType(
        zenleDorObservable: Observable<List<ZenleDor>>,
        bankType: ZenleDor.BankType
    ): Flowable<MutableList<ZenleDor>> {
        // switchMapSingle drops the sort of an older rules list when a newer one arrives. Titles
        // are ordered only within each group, using case-sensitive String.compareTo, so "Zoo"
        // sorts before "apple". An empty list still emits an empty result.
        return zenleDorObservable.switchMapSingle { savingRules ->
            Observable.fromIterable<ZenleDor>(savingRules)
                .filter { rule -> bankType == rule.fundingBankType }
                .groupBy { rule -> rule.investmentGoalIds.isEmpty() && rule.savingsGoalsIds.isEmpty() }
                .flatMap { t -> t.sorted { rule1, rule2 -> rule1.title.compareTo(rule2.title) } }
                .toList()
        }.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun subscribeToData() {
        // The same Flowable is subscribed directly by combineLatest and again inside each
        // switchMap below.
        val customerInfos = customerRepository.customerProfile().observeDisk()
        val bellaTiaGoalMapFlowable = bellaTiaRepository.createBellaTia().observeDisk()
        // When the customer's funding account id changes, switchMap drops the old account stream.
        // A missing id yields an empty Optional so that combineLatest still gets a value.
        val fundingAccountFlowable = customerInfos.switchMap { customerInfo ->
            customerInfo.orNull?.accounts?.fundingAccount?.id?.let { id ->
                accountRepository.createAccount(id).observeDisk()
            } ?: Flowable.just(Optional.empty<Account>())
        }
        val checkingAccountFlowable = customerInfos.switchMap { customerInfo ->
            customerInfo.orNull?.accounts?.checkingAccount?.id?.let { id ->
                accountRepository.createAccount(id).observeDisk()
            } ?: Flowable.just(Optional.empty<Account>())
        }
        // Only an on-hold funding account with a bank connection has a paused connection
        val pausedConnectionFlowable = customerInfos.switchMap { customerInfo ->
            val fundingAccount = customerInfo.orNull?.accounts?.fundingAccount
            // The connection id serves only as a presence check, because the lookup below uses the
            // funding account id.
            var bankCOnnectionId: Long? = null
            fundingAccount?.onHoldStatus?.let { onHoldStatus ->
                bankCOnnectionId = onHoldStatus.details?.bankConnectionId
                fundingAccount.id?.let { id ->
                    if (onHoldStatus.isOnHold && bankCOnnectionId != null) {
                        // The labelled return makes this bank stream the lambda's result and skips
                        // the empty fallback.
                        return@switchMap banksRepository.accountUseCase(id).observeDisk()
                    }
                }
            }
            Flowable.just(Optional.empty<BankConnection>())
        }
        val goalImageUrlsFlowable = goalImageUrlsObservable()
        // externalRules and torrevikRules reach ViewData by position, so the order of these two
        // arguments in combineLatest decides which list is which. Each call subscribes separately
        // to the rules disk stream.
        val rulesSorted = sortedRulesByBankType(bellaTiaGoalMapFlowable.toObservable(), ZenleDor.BankType.External)
        val rulesSorted1 = sortedRulesByBankType(bellaTiaGoalMapFlowable.toObservable(), ZenleDor.BankType.Torrevik)
            // Emits only once every source has produced a value, which is why missing accounts map
            // to empty Optionals. distinctUntilChanged then drops any new ViewData equal to
            // the last one.
            Flowable.combineLatest(
                customerInfos,
                fundingAccountFlowable,
                checkingAccountFlowable,
                pausedConnectionFlowable,
                goalImageUrlsFlowable,
                rulesSorted,
                rulesSorted1,
                { customerInfoOptional, fundingAccountOptional, checkingAccountOptional, pausedConnectionOption, goalImageUrls, externalRules, torrevikRules ->
                    ViewData(
                        customerInfoOptional.orNull,
                        fundingAccountOptional.orNull,
                        checkingAccountOptional.orNull,
                        pausedConnectionOption.orNull,
                        goalImageUrls,
                        externalRules,
                        torrevikRules
                    )
                }
            ).distinctUntilChanged()
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { savingsData ->
                checkingSnoozed = savingsData.customerInfo?.isCheckingAccountSnoozed ?: false
                // The flags are stored before showData, so any snooze change the view triggers
                // during showData compares against this data.
                fundingSnoozed = savingsData.customerInfo?.isFundingAccountSnoozed ?: false
                view?.showData(savingsData)
            }.addTo(disposables)
    }

    private fun loadData(showLoading: Boolean) {
        // The combiner discards its values, so the stream only drives the loading indicator and
        // error dialog. setLoading(false) runs only when all four calls complete or one fails.
        // doOnSubscribe runs on the thread that calls subscribe here.
        Observable.combineLatest(
            customerRepository.customerProfile().observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)),
            accountRepository.createAccountList().observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)),
            banksRepository.bankListUseCase().observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)),
            bellaTiaRepository.createBellaTia().observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)),
            { customerInfos, fundingAccount, accounts, rules ->
                true
            }
        )
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { error: Throwable -> view?.getErrorDialog(error) }
            .doOnSubscribe { view?.setLoading(showLoading) }
            .doOnTerminate { view?.setLoading(false) }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * For example, External with snoozed=true while fundingSnoozed is true does nothing, but
     * Torrevik with snoozed=true while checkingSnoozed is false calls enableSnooze.
     */
    override fun onBankAccountChanged(accountId: Id.AccountId, snoozed: Boolean, bankType: ZenleDor.BankType) {
        // Nothing to do when the requested snooze state is already active
        if (!(ZenleDor.BankType.External == bankType && snoozed == fundingSnoozed ||
            ZenleDor.BankType.Torrevik == bankType && snoozed == checkingSnoozed)
        ) {
            if (snoozed) {
                // Empty account results are dropped. zipWith waits for both an account and a
                // dialog emission before it continues. The recurring funding stream then stays
                // subscribed, so later disk updates can call onLoadComplete again until the
                // presenter is disposed.
                snoozeRepository.enableSnooze(accountId)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .filter { account -> account.isPresent }
                    .onErrorResumeNext { error: Throwable -> view?.getErrorDialog(error) }
                    .zipWith(view!!.pleaseWaitDialog, BiFunction { account, dialog -> account })
                    .switchMap { account ->
                        drareNorRepository.recurringFundings().observeDisk().filterPresentFlowable<DrareNor>().toObservable()
                    }.map {
                        // True only for an External account whose recurring funding is ON. Torrevik
                        // accounts always map to false.
                        val isOn = it.state == DrareNor.State.ON
                        isOn && ZenleDor.BankType.External == bankType
                    }.observeOn(view!!.mainThreadScheduler)
                    .subscribe(
                        object : Consumer<Boolean> {
                            @Throws(Exception::class)
                            override fun accept(isOn: Boolean?) {
                                // The map above always returns a non-null Boolean, so the !!
                                // cannot throw here.
                                if (isOn!!) {
                                    view?.onLoadComplete()
                                }
                            }
                        })
                    .addTo(disposables)
            } else {
                // This path only calls disableSnooze and pairs the result with the wait dialog. It
                // gives the view no completion callback, unlike the enable path.
                snoozeRepository.disableSnooze(accountId)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .observeOn(view!!.mainThreadScheduler)
                    .onErrorResumeNext { error: Throwable -> view?.getErrorDialog(error) }
                    .zipWith(view!!.pleaseWaitDialog, BiFunction { account, dialog -> account })
                    .subscribe()
                    .addTo(disposables)

            }
        }
    }

    override fun detachView() {
        // After dispose, the composite disposes anything added to it later. Any later onRefresh or
        // onBankAccountChanged call would also throw on view!!, because view is cleared below.
        disposables.dispose()
        pendingDisposable?.let {
            it.dispose()
            pendingDisposable = null
        }
        view = null
    }

    override fun onRuleClicked(rule: ZenleDor) {
        // Only forwards the rule's id and type to the view and changes no presenter state.
        view?.onRuleTypeChanged(rule.id, rule.ruleType)
    }


    override fun onRefresh() {
        // The loading indicator is shown here. Each refresh adds another subscription to
        // disposables and does not dispose the earlier ones.
        loadData(true)
    }
}
