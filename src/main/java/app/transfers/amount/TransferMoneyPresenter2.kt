/*
 * Runs the amount step of a money transfer: it keeps the chosen source, destination and amount in
 * one TransferMoneyHolder and enables the transfer button only while the holder reports itself
 * valid. Ids passed to the constructor are looked up once from disk and routed through the same
 * binding methods that the view's selection callbacks use. Each change to one side runs a refresh
 * that clears the other side when the pair conflicts. List requests merge checking, funding,
 * savings, investment and shared-account streams into one AccountData snapshot, and hideGoals asks
 * for a transfer preview. Methods that dereference view with !! must not run after detachView has
 * cleared it.
 */
package app.transfers.amount

import android.annotation.SuppressLint
import app.account.provider.AccountUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.ifTrue
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.membership.MembershipCapabilities
import app.transfers2.GoalsView
import app.transfers2.TransferView
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.GoalId.SavingsGoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.Id.AccountId
import com.torrevik.data.models.Id.SharedAccountId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function5
import org.reactivestreams.Publisher
import transfer2.TransferUseCaseFactory

/**
 * Presenter responsible for controlling the flow from a user input from, to and amount to
 * a transfer
 * */
@SuppressLint("CheckResult")
class TransferMoneyPresenter2(view: TransferView,
                              fromId: Id?,
                              toId: Id?,
                              amount: Cents?,
                              private val investmentRepository: InvestmentUseCaseFactory,
                              private val customerRepository: CustomerUseCases,
                              private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
                              private val transferRepository: TransferUseCaseFactory,
                              private val accountRepository: AccountUseCaseFactory,
                              private val userGroupRepository: UserGroupFactory,
                              private val userGroupAccountRepository: UserGroupAccountFactory,
                              private val capabilityManager: MembershipCapabilities) : GoalsView {

    /**
     * Snapshot of every choice offered to the user, built by combineAccountData; each
     * sharedAccounts pair holds the member first and the account second, the reverse of the pair
     * that subscribeSharedAccount delivers.
     */
    data class AccountData(
            val accounts: List<Account>,
            val savingsGoals: List<SavingsGoal>,
            val investGoals: List<InvestmentGoal>,
            val sharedAccounts: List<Pair<UserGroupMember, UserGroupAccount>>
    )
    private var pendingSubscription: Disposable? = null

    /**
     * Emits the funding account, or an empty Optional, each time a present customer profile comes
     * from disk; switchMap drops the previous lookup when the profile emits again. It is only
     * subscribed when loadAccountData combines it.
     */
    private val accountsObservable: Flowable<Optional<Account>> =
            customerRepository
                    .customerProfile()
                    .observeDisk()
                    .filterPresentFlowable()
                    .switchMap { customerInfo -> fetchFundingAccount(customerInfo) }

    /**
     * Each of these fields holds the live subscription for one purpose and is disposed before it
     * is replaced, so at most one subscription per slot stays active.
     */
    private var fromSubscription: Disposable? = null
    private var toSubscription: Disposable? = null
    private var dataSubscription: Disposable? = null
    private var transferSubscription: Disposable? = null

    /**
     * Set to null by detachView; onPreviewError and onPreviewResponse use safe calls, while the
     * other methods use !! and need an attached view.
     */
    private var view: TransferView? = view
    private val disposables= CompositeDisposable()
    /**
     * Mutable transfer state shared by every callback; refreshAfterFromChange and
     * refreshAfterToChange read it to decide which side to clear.
     */
    private var transferHolder = TransferMoneyHolder()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so view and
     * transferHolder must stay declared above this block. Both lookups are asynchronous, so either
     * side may bind first. A null amount, or one that is not greater than zero, leaves the
     * holder's amount unset.
     */
    init {
        bindFromId(fromId)
        bindToId(toId)
        amount?.run {
            isGreaterThanZero().ifTrue {
                showAvailable(this)
                view.showAmountToMove(this)
            }
        }
    }

    /**
     * Swaps the two sides: the old source id is resolved as the new destination, and the old
     * destination id as the new source. Example: from account A and to savings goal S become from
     * S and to A. Both ids are read into locals before either bind starts. An id type that a bind
     * method has no branch for, such as a shared account passed to bindFromId, only disposes that
     * side's previous lookup.
     */
    override fun showEmpty() {
        val tempFrom = transferHolder.fromId
        val tempTo = transferHolder.toId
        bindToId(tempFrom)
        bindFromId(tempTo)
    }

    /**
     * Stores the amount and recomputes the button state; nothing here checks the amount against
     * the source balance.
     */
    override fun showAvailable(cents: Cents) {
        transferHolder.amount = cents
        view!!.setTransferEnabled(transferHolder.isValid())
    }

    /**
     * Lists choices without shared accounts, so only INDIVIDUAL investment goals pass the filter
     * in sortedInvestmentGoals.
     */
    override fun showNoGoals() {
        loadAccountData(false) { accountData ->
            onAccountDataLoaded(accountData)
        }
    }

    override fun showInvestmentGoal(to: InvestmentGoal) {
        view!!.showInvestmentTarget(to)
        transferHolder.toId = to.id
        refreshAfterToChange()
    }

    /**
     * Also records whether the destination is a Torrevik bank account before the conflict check
     * runs.
     */
    override fun showAccount(to: Account) {
        view!!.showSourceAccount(to)
        transferHolder.toId = to.id
        transferHolder.toTorrevikBank = to.isTorrevikBank
        refreshAfterToChange()
    }

    override fun showSavingsGoal(from: SavingsGoal) {
        view!!.showSavingsTarget(from)
        transferHolder.fromId = from.id
        refreshAfterFromChange()
    }

    /**
     * Runs only when the holder is valid. It disables the button while the request is in flight
     * and disposes any earlier preview request. zipWith holds the response until the please-wait
     * dialog source emits, and TransferPreviewZipper passes on only the response. This method does
     * not turn the button back on.
     */
    override fun hideGoals() {
        if (transferHolder.isValid()) {

            view!!.setTransferEnabled(false)
            transferSubscription?.dispose()
            transferSubscription = transferRepository
                    .createTransferPreview(transferHolder.toTransferMoneyRequest())
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .filterPresent()
                    .zipWith(view!!.pleaseWaitDialog, TransferPreviewZipper())
                    .onErrorResumeNext(io.reactivex.functions.Function<Throwable, ObservableSource<out TransferPreviewResponse>?> {
                        // Replaces a failed preview with whatever source the view's error dialog
                        // provides, so the error does not reach subscribe.
                        onPreviewError(it)
                    })
                    .observeOn(view!!.mainThreadScheduler)
                    .subscribe { onPreviewResponse(it) }

        }

    }

    override fun showInvestmentDetail(from: InvestmentGoal) {
        view!!.showInvestmentSource(from)
        transferHolder.fromId = from.id
        refreshAfterFromChange()
    }

    /**
     * These three wrappers send sources bound from an id through the same path as sources the user
     * picks.
     */
    private fun bindSavingsGoalFrom(from: SavingsGoal) {
        showSavingsGoal(from)
    }

    private fun bindInvestmentGoalFrom(from: InvestmentGoal) {
        showInvestmentDetail(from)
    }

    private fun bindAccountFrom(from: Account) {
        showAccountDetail(from)
    }

    /**
     * Clears the view first, then disposes every subscription slot. A disposed CompositeDisposable
     * also disposes anything added to it later.
     */
    override fun detachView() {
        this.view = null
        toSubscription?.dispose()
        toSubscription = null
        fromSubscription?.dispose()
        fromSubscription = null
        dataSubscription?.dispose()
        dataSubscription = null
        transferSubscription?.dispose()
        transferSubscription = null
        pendingSubscription?.dispose()
        pendingSubscription = null
        disposables.dispose()
    }

    /**
     * Lists choices including shared accounts and non-individual investment goals.
     */
    override fun showLoadingGoals() {
        loadAccountData(true) { accountData ->
            onAccountDataWithSharedLoaded(accountData)
        }
    }

    override fun showGroupMember(to: UserGroupAccount, userGroupMember: UserGroupMember) {
        view!!.showGroupTransfer(to, userGroupMember)
        transferHolder.toId = to.id
        refreshAfterToChange()

    }

    /**
     * Resolves a destination id of any of the four supported types and binds it on the main
     * thread. Any other type, or null, only disposes the previous lookup and leaves the holder's
     * destination unchanged.
     */
    private fun bindToId(id: Id?) {
        toSubscription?.dispose()
        toSubscription = when (id) {
            is Id.AccountId -> subscribeAccount(id) { to ->
                bindAccountTo(to)
            }

            is Id.SharedAccountId -> subscribeSharedAccount(id) { pair ->
                bindSharedAccountTo(pair)
            }

            is SavingsGoalId -> subscribeSavingsGoal(id) { to ->
                bindSavingsGoalTo(to)
            }

            is InvestmentGoalId -> subscribeInvestmentGoal(id) { to ->
                bindInvestmentGoalTo(to)
            }

            else -> return
        }
    }

    private fun bindInvestmentGoalTo(to: InvestmentGoal) {
        view!!.showInvestmentTarget(to)
        transferHolder.toId = to.id
        refreshAfterToChange()
    }

    /**
     * Repeats the destination conflict check, which may clear the source if the holder changed
     * while the screen was paused.
     */
    override fun onResume() {
        refreshAfterToChange()
    }

    override fun showSavingsDetail(to: SavingsGoal) {
        view!!.showSavingsSource(to)
        transferHolder.toId = to.id
        refreshAfterToChange()
    }

    override fun showAccountDetail(from: Account) {
        view!!.showAccountOption(from)
        transferHolder.fromId = from.id
        transferHolder.fromTorrevikBank = from.isTorrevikBank
        refreshAfterFromChange()
    }

    /**
     * subscribeSharedAccount delivers the account first and the member second.
     */
    private fun bindSharedAccountTo(pair: Pair<UserGroupAccount, UserGroupMember>) {
        showGroupMember(pair.first, pair.second)
    }

    private fun bindAccountTo(account: Account) {
        view!!.showSourceAccount(account)
        transferHolder.toId = account.id
        transferHolder.toTorrevikBank = account.isTorrevikBank
        refreshAfterToChange()
    }

    private fun bindSavingsGoalTo(from: SavingsGoal) {
        view!!.showSavingsSource(from)
        transferHolder.toId = from.id
        refreshAfterToChange()
    }

    /**
     * The source has just changed, so the destination is the side dropped when the holder's checks
     * find a conflict. Example: from account A and to account A match by type and value, so toId
     * becomes null before the button state is recomputed.
     */
    private fun refreshAfterFromChange() {
        transferHolder.apply {
            if (hasSameTypeAndValue() || isInvestmentGoalTransfer() || isToSharedAccount()) {
                view!!.showEmptyTransfers()
                toId = null
            }
        }
        view!!.setTransferEnabled(transferHolder.isValid())
    }

    /**
     * Mirror of refreshAfterFromChange: the destination has just changed, so here the source is
     * cleared when there is a conflict.
     */
    private fun refreshAfterToChange() {
        transferHolder.apply {
            if (hasSameTypeAndValue() || isInvestmentGoalTransfer() || isToSharedAccount()) {
                view!!.showTransferDone()
                fromId = null
            }
        }
        view!!.setTransferEnabled(transferHolder.isValid())
    }

    /**
     * Without an active funding account this emits one empty Optional, so combineLatest in
     * loadAccountData still gets a value from this source.
     */
    private fun fetchFundingAccount(customerInfo: CustomerInfo): Publisher<Optional<Account>> {
        return if (customerInfo.hasActiveFundingAccount()) {
            customerRepository.customerProfile().observeDisk()
                    .switchMap { loadFundingAccount(customerInfo, it) }
        } else {
            Flowable.just(Optional.empty<Account>())
        }
    }

    /**
     * The account id comes from the outer customerInfo; the profile value emitted here is ignored.
     */
    private fun loadFundingAccount(
            customerInfo: CustomerInfo,
            it: Optional<CustomerInfo>
    ): Publisher<Optional<Account>> {
        // Relies on hasActiveFundingAccount implying that fundingAccount and its id are non-null;
        // otherwise !! throws a NullPointerException.
        val id = customerInfo.accounts.fundingAccount!!.id!!
        return accountRepository.createAccount(id)
                .observeDisk()
    }

    /**
     * Takes only the first present account from disk and delivers it on the main thread. view is
     * read when this is called, so the view must be attached.
     */
    private fun subscribeAccount(
            id: AccountId,
            consumer: Consumer<Account>
    ): Disposable {
        return accountRepository.createAccount(id)
                .observeDisk()
                .filterPresentFlowable()
                .take(1)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(consumer)
    }

    private fun subscribeInvestmentGoal(
            id: InvestmentGoalId,
            consumer: Consumer<InvestmentGoal>
    ): Disposable {
        return investmentRepository.createGoalOverview(id)
                .observeDisk()
                .filterPresentFlowable()
                .take(1)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(consumer)
    }

    private fun subscribeSavingsGoal(
            id: SavingsGoalId,
            consumer: Consumer<SavingsGoal>
    ): Disposable {
        return savingsGoalsRepository.createSavingsGoalFetch(id)
                .observeDisk()
                .filterPresentFlowable()
                .take(1)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(consumer)
    }

    /**
     * Pairs the first present shared account with the first emission of the group stream; zip
     * completes after that one pair because the left side is limited by take(1). The matching
     * member is then looked up and delivered on the main thread.
     */
    private fun subscribeSharedAccount(
            id: SharedAccountId,
            consumer: Consumer<Pair<UserGroupAccount, UserGroupMember>>
    ): Disposable {
        return userGroupAccountRepository.sharedAccountDetails(id)
                .observeDisk()
                .filterPresentFlowable()
                .take(1)
                .zipWith(
                        userGroupRepository.syncUserGroupAccounts().observeDisk(),
                        BiFunction { account: UserGroupAccount,
                                     optionalUserGroup: Optional<UserGroup> ->
                            zipAccountWithOptional(
                                    account,
                                    optionalUserGroup
                            )
                        })
                .map { account: Pair<UserGroupAccount, Optional<UserGroup>> ->
                    findSharedMember(
                            id,
                            account
                    )
                }
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(consumer)
    }

    private fun zipAccountWithOptional(
            account: UserGroupAccount,
            optionalUserGroup: Optional<UserGroup>
    ) = Pair(account, optionalUserGroup)

    /**
     * Picks the first group member whose spending account id equals the shared account id. If the
     * group is absent or no member matches, !! throws a NullPointerException.
     */
    private fun findSharedMember(
            id: SharedAccountId,
            account: Pair<UserGroupAccount, Optional<UserGroup>>
    ): Pair<UserGroupAccount, UserGroupMember> {
        val userGroupAccount = account.first
        val userGroupOptional = account.second
        val userGroup = userGroupOptional.orNull
        val selectedMember = userGroup?.groupMembers?.firstOrNull { it.spendingAccount?.id == id }
        return Pair(userGroupAccount, selectedMember!!)
    }

    /**
     * Leaves sharedAccounts out, matching the showNoGoals request.
     */
    private fun onAccountDataLoaded(accountData: AccountData) {
        view!!.showAccounts(
                accountData.accounts,
                accountData.savingsGoals,
                accountData.investGoals
        )
    }

    private fun onAccountDataWithSharedLoaded(accountData: AccountData) {
        view!!.showAllOptions(
                accountData.accounts,
                accountData.savingsGoals,
                accountData.investGoals,
                accountData.sharedAccounts
        )
    }

    /**
     * Returns null when the view is already detached.
     */
    private fun onPreviewError(it: Throwable): ObservableSource<out TransferPreviewResponse>?
            = view?.getErrorDialog(it)

    private fun onPreviewResponse(it: TransferPreviewResponse) {
        view?.showPreview(transferHolder, it)
    }

    /**
     * Disposes any pending destination lookup first, so it cannot bind after the list is shown.
     * combineLatest waits until all five sources have emitted, and take(1) turns the first
     * complete combination into a single snapshot.
     */
    private fun loadAccountData(
            fecthSharedAccounts: Boolean,
            consumer: Consumer<AccountData>
    ) {
        toSubscription?.dispose()
        val customerInfoObservable = customerRepository
                .customerProfile()
                .observeDisk()

        // Resolves the checking account through the same present-profile pattern as
        // accountsObservable.
        val checkingAccountObservable = customerInfoObservable
                .filterPresentFlowable()
                .switchMap { customerInfo -> fetchCheckingAccount(customerInfoObservable, customerInfo) }

        val sources = savingsGoalsRepository
                .createSavingsGoalList()
                .observeDisk()
                .flatMap { goals -> sortedSavingsGoals(goals) }

        val destinations = investmentRepository
                .createGoalCatalog()
                .observeDisk()
                .flatMap { investGoals ->
                    sortedInvestmentGoals(
                            fecthSharedAccounts,
                            investGoals
                    )
                }

        // Shared accounts are fetched only when the USER_GROUPS capability and an isDDA profile
        // are both true. Example: the capability is true but the profile is absent, so orNull
        // gives null, the second value is false, and an empty list follows.
        val sharedAccounts = Flowable.zip(
                capabilityManager.hasCapability(Capability.USER_GROUPS),
                customerRepository.customerProfile()
                        .observeDisk()
                        .map { customer -> customer.orNull?.isDDA() == true },
                BiFunction<Boolean, Boolean, Boolean> { f1, f2 -> f1 && f2 })
                .switchMap { showShared: Boolean -> fetchSharedAccounts(showShared) }

        val combination = Flowable.combineLatest(
                checkingAccountObservable,
                accountsObservable,
                sources,
                destinations,
                sharedAccounts,
                Function5<Optional<Account>, Optional<Account>, List<SavingsGoal>, List<InvestmentGoal>, List<Pair<UserGroupMember, UserGroupAccount>>, AccountData> { checkingAccountOptional, fundingAccountOptional, goals, invest, sharedAccountOptional ->
                    combineAccountData(
                            checkingAccountOptional,
                            fundingAccountOptional,
                            goals,
                            invest,
                            sharedAccountOptional
                    )
                })
                .take(1)

        dataSubscription = combination.observeOn(view!!.mainThreadScheduler)
                .subscribe(consumer)
    }

    /**
     * Without an active checking account this emits one empty Optional, so the combination still
     * completes.
     */
    private fun fetchCheckingAccount(
            customerInfoObservable: Flowable<Optional<CustomerInfo>>,
            customerInfo: CustomerInfo
    ): Publisher<Optional<Account>> {
        return if (customerInfo.hasActiveCheckingAccount()) {
            customerInfoObservable
                    .switchMap { customer -> loadCheckingAccount(customerInfo, customer) }
        } else {
            Flowable.just(Optional.empty<Account>())
        }
    }

    private fun loadCheckingAccount(
            customerInfo: CustomerInfo,
            customer: Optional<CustomerInfo>
    ): Publisher<Optional<Account>> {
        // Same precondition as loadFundingAccount: checkingAccount and its id must be non-null
        // once hasActiveCheckingAccount is true.
        return accountRepository
                .createAccount(customerInfo.accounts.checkingAccount!!.id!!)
                .observeDisk()
    }

    /**
     * Drops deleted goals and emits the rest once, sorted by id value in descending order.
     */
    private fun sortedSavingsGoals(goals: List<SavingsGoal>): Publisher<List<SavingsGoal>> {
        return Observable.fromIterable(goals)
                .filter{ isSavingsGoalNotDeleted(it) }
                .toSortedList { goal1, goal2 ->
                    compareSavingsGoalIds(
                            goal1,
                            goal2
                    )
                }
                .toFlowable()
    }

    private fun isSavingsGoalNotDeleted(savingsGoal: SavingsGoal) =
            SavingsGoal.Status.DELETED != savingsGoal.status

    /**
     * goal2 minus goal1 sorts larger ids first. Example: ids 5 and 9 give 9 - 5 = 4, which is
     * positive, so 5 is placed after 9.
     */
    private fun compareSavingsGoalIds(goal1: SavingsGoal, goal2: SavingsGoal) =
            (goal2.id.value - goal1.id.value).toInt()

    /**
     * Drops deleted goals, keeps non-individual goals only when shared accounts are requested, and
     * sorts by status order.
     */
    private fun sortedInvestmentGoals(
            fecthSharedAccounts: kotlin.Boolean,
            investGoals: List<InvestmentGoal>
    ): Publisher<List<InvestmentGoal>> {
        return Observable.fromIterable(investGoals)
                .filter { isInvestmentGoalNotDeleted(it) }
                .filter { isIndividualOrAllowed(fecthSharedAccounts, it) }
                .toSortedList { goal1, goal2 ->
                    compareInvestmentStatus(
                            goal1,
                            goal2
                    )
                }
                .toFlowable()
    }

    private fun isInvestmentGoalNotDeleted(it: InvestmentGoal) =
            it.status != InvestmentGoal.Status.DELETED

    /**
     * === on enum constants compares the same single instance, so it matches ==.
     */
    private fun isIndividualOrAllowed(
            fecthSharedAccounts: kotlin.Boolean,
            it: InvestmentGoal
    ) =
            fecthSharedAccounts || it.type === InvestmentGoal.Type.INDIVIDUAL

    /**
     * Ascending by declaration order of Status. Example: ordinal 0 minus ordinal 2 is negative, so
     * the ordinal-0 goal comes first.
     */
    private fun compareInvestmentStatus(goal1: InvestmentGoal, goal2: InvestmentGoal) =
            goal1.status.ordinal - goal2.status.ordinal

    /**
     * When false, one empty list is emitted so that combineLatest can still complete.
     */
    private fun fetchSharedAccounts(fecthSharedAccounts: kotlin.Boolean):
            Publisher<List<Pair<UserGroupMember, UserGroupAccount>>> {

        return if (fecthSharedAccounts) {
            Flowable.zip(
                    userGroupAccountRepository.sharedAccountList().observeDisk(),
                    userGroupRepository.syncUserGroupAccounts().observeDisk(),
                    BiFunction { t1: List<UserGroupAccount>,
                                 t2: Optional<UserGroup> ->
                        zipSharedAccounts(
                                t1,
                                t2
                        )
                    })
                    .map { pairMembersWithAccounts(it) }
        } else
            Flowable.just(listOf())
    }

    private fun zipSharedAccounts(
            t1: List<UserGroupAccount>,
            t2: Optional<UserGroup>
    ) = Pair(t1, t2)

    /**
     * Keeps members whose spending settings allow deposits, with a missing setting counted as not
     * allowed, and pairs each kept member with every account whose id equals that member's
     * spending account id. Example: M1 allows deposits into X, M2 does not, and the accounts are X
     * and Y, which gives [(M1, X)]. A missing group gives an empty list.
     */
    private fun pairMembersWithAccounts(
            pair: Pair<List<UserGroupAccount>, Optional<UserGroup>>
    ): List<Pair<UserGroupMember, UserGroupAccount>> {
        val userGroupAccounts = pair.first
        val userGroupOptional = pair.second
        val userGroup = userGroupOptional.orNull
        val members = userGroup?.groupMembers

        val groupMembers = members
                ?.filter { it.settings.spendingAccount?.allowDeposit ?: false }
                ?.map { member ->
                    userGroupAccounts
                            .filter { account -> account.id == member.spendingAccount?.id }
                            .map { Pair(member, it) }
                }
                ?.flatten()
        return groupMembers.orEmpty()
    }

    /**
     * Adds the checking account, then the funding account, skipping either one if absent; when
     * both are absent the list is empty.
     */
    private fun combineAccountData(
            checkingAccountOptional: Optional<Account>,
            fundingAccountOptional: Optional<Account>,
            goals: List<SavingsGoal>,
            invest: List<InvestmentGoal>,
            sharedAccounts: List<Pair<UserGroupMember, UserGroupAccount>>
    ): AccountData {
        val accounts = ArrayList<Account>()
        checkingAccountOptional.orNull?.run {
            accounts.add(this)
        }
        fundingAccountOptional.orNull?.run {
            accounts.add(this)
        }
        return AccountData(accounts
                , goals, invest, sharedAccounts)
    }

    /**
     * Handles only account, savings goal and investment goal sources; any other id type, or null,
     * only disposes the previous lookup.
     */
    private fun bindFromId(id: Id?) {
        fromSubscription?.dispose()
        fromSubscription = when (id) {

            is AccountId -> subscribeAccount(id) { from ->
                bindAccountFrom(from)
            }

            is SavingsGoalId -> subscribeSavingsGoal(id) { from ->
                bindSavingsGoalFrom(from)
            }

            is InvestmentGoalId -> subscribeInvestmentGoal(id) { from ->
                bindInvestmentGoalFrom(from)

            }

            else -> return
        }

    }
}
