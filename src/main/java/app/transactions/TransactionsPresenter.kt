/*
 * Drives a screen that shows one account's transactions, together with header, account, budget and
 * membership data and a menu whose items depend on comment status. Each load runs in its own
 * coroutine on a main-thread scope and is kept in a job field, so starting it again cancels the
 * earlier run. The results go to consumer or callback objects, which update the view. Transactions
 * are loaded in pages: offset and fullyLoaded record how far paging has got, and the transactions
 * list holds every page loaded so far. onRefresh resets the paging state to the first page, and
 * onDestroy cancels every job.
 */
package app.transactions

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.goals4.SetupGuideLogic
import app.common.QFeatures
import app.common.rxutils.exhaustive
import app.customer.provider.CustomerUseCaseFactory
import app.prefs.QPrefs
import accounts.factory.AccountUseCaseFactory
import app.destinations.BudgetSuspendService
import banks.BanksFactory
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.TransactionsResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.comments.CommentReadStatus.HAS_ONLY_READ_COMMENTS
import com.torrevik.data.models.comments.CommentReadStatus.HAS_UNREAD_COMMENTS
import com.torrevik.data.models.comments.CommentReadStatus.NO_COMMENTS
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.Accounts.Type
import com.torrevik.data.models.preferences.customer.CustomerInfo
import comments2.CommentUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import membership3.MembershipUseCaseFactory
import transactions.TransactionRequestFactory
import transactionsmvp.MenuOption
import java.util.Date

/**
 * Each constructor value is read by the loaders and the inner callbacks; accountType decides
 * whether budget, membership and downgrade transfer logic apply.
 */
class TransactionsPresenter(
    internal val view: TransactionsView,
    internal val accountId: Id.AccountId,
    internal val accountType: Accounts.Type,
    internal val customerRepository: CustomerUseCaseFactory,
    internal val accountRepository: AccountUseCaseFactory,
    internal val banksRepository: BanksFactory,
    internal val membershipRepository: MembershipUseCaseFactory,
    internal val transactionsRepository: TransactionRequestFactory,
    internal val commentsRepository: CommentUseCaseFactory,
    internal val prefs: QPrefs,
    internal val budgetFeature: BudgetSuspendService,
    internal val features: QFeatures
) :
    TransactionsPresenterContract {

    /**
     * Paging cursor sent with each page request and replaced by the response's nextOffset after
     * each page arrives.
     */
    private var offset = 0
    /**
     * Reported through isLoading(); it is set when a page load starts and cleared by
     * ResetLoadingAction or by loadData's success path.
     */
    private var loading = false
    /**
     * Once true, loadTransactions(false) returns without fetching, until onRefresh clears it.
     */
    private var fullyLoaded = false
    private var budgetDetailsJob: Job? = null
    private var budgetJob: Job? = null
    private var commentsJob: Job? = null
    private var fabJob: Job? = null
    private var headerJob: Job? = null
    private var dataJob: Job? = null
    private var membershipJob: Job? = null
    private var menuJob: Job? = null
    private var settingsJob: Job? = null
    private var onboardingJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Holds every page loaded since the last reset; each new page is appended and the whole list
     * is regrouped and shown again.
     */
    private val transactions = mutableListOf<Transaction>()
    private val scope = MainScope()

    /**
     * The first page is loaded with refresh false, so it appends to the empty list at offset 0
     * without clearing the view first.
     */
    init {
        loadHeaderData()
        loadData()
        loadTransactions(false)
        if (accountType == Accounts.Type.checking) {
            loadBudgetData()
        }
    }

    private fun loadBudgetData() {
        budgetJob?.cancel()
        budgetJob = scope.launch {
            // With no customer stored on disk, the budget is never loaded and nothing is shown.
            val customerInfo: CustomerInfo = customerRepository.createCustomerInfo().getCustomerFromDisk() ?: return@launch
            asyncHelper2(
                block1 = {
                    loadBudgetFunding(customerInfo)
                },
                block2 = {
                    loadBudget()
                },
                onSuccess = BudgetDataConsumer(this@TransactionsPresenter)::bindBudget,
                view = view
            )
        }
    }

    private fun loadData() {
        dataJob?.cancel()
        dataJob = scope.launch {
            asyncHelper2(
                block1 = { loadDataAccount() },
                block2 = { loadDataCustomerInfo() },
                onSuccess = { account, customerInfo ->
                    if (refreshJob?.isActive != true) setLoading(false)
                    LoadDataConsumer(this@TransactionsPresenter).bindAccountData(account, customerInfo)
                },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
        // Memberships are fetched only for checking accounts while the downgrade preference is
        // set.
        if (accountType == Accounts.Type.checking
            && prefs.getBoolean2("membershipIsInDowngrade", false)
        ) {
            membershipJob?.cancel()
            membershipJob = scope.launch {
                asyncHelper(
                    block = { loadMemberships() },
                    onSuccess = MembershipsConsumer(this@TransactionsPresenter)::showUpcoming,
                    view = view,
                    errorMessage = DialogMessage.ErrorMessage()
                )
            }
        }
    }

    private fun loadHeaderData() {
        headerJob?.cancel()
        headerJob = scope.launch {
            asyncHelper2(
                block1 = { loadHeaderAccount() },
                block2 = { loadHeaderCustomerInfo() },
                onSuccess = HeaderDataConsumer(this@TransactionsPresenter)::bindHeaderData,
                view = view
            )
        }
    }

    private fun loadMenu() {
        menuJob?.cancel()
        menuJob = scope.launch {
            asyncHelper2(
                block1 = { loadMenuCustomerInfo() },
                block2 = ::loadMenuCommentStatusFetch,
                onSuccess = MenuStateCallback(),
                view = view
            )
        }
    }

    // refresh = true starts again from the first page; false appends the next page
    private fun loadTransactions(refresh: Boolean) {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            // The check sits inside the coroutine, after any earlier load has been cancelled, so
            // even a skipped load-more still stops a refresh in progress.
            if (!refresh && fullyLoaded) return@launch
            loadTransactionsJob(refresh)
        }
    }

    private fun setLoading(value: Boolean) {
        loading = value
    }

    private fun setOffset(value: Int) {
        offset = value
    }

    private fun setFullyLoaded(value: Boolean) {
        fullyLoaded = value
    }

    /**
     * Only forwards to the view; no state changes.
     */
    override fun onStartLanteLix() {
        view.openSpendingSweetSpot()
    }

    override fun onNavigateUp() {
        view.finishActivity()
    }

    override fun onFabClicked() {
        fabJob?.cancel()
        fabJob = scope.launch {
            asyncHelper(
                block = ::fetchCustomerInfo,
                onSuccess = FabCustomerInfoCallback(),
                view = view
            )

        }
    }

    /**
     * Opens upcoming transfers for the given account, not for this presenter's accountId.
     */
    override fun onAccountSelected(account: Account) {
        view.openUpcomingTransfers(account)
    }

    override fun onCommentsClick() {
        commentsJob?.cancel()
        commentsJob = scope.launch {
            asyncHelper(
                block = ::fetchCommentsAccount,
                onSuccess = CommentsAccountCallback(),
                view = view
            )
        }
    }

    override fun isLoading(): Boolean {
        return loading
    }


    /**
     * Jobs are cancelled and cleared, but the scope itself stays active.
     */
    override fun onDestroy() {
        budgetDetailsJob?.cancel()
        budgetDetailsJob = null
        budgetJob?.cancel()
        budgetJob = null
        commentsJob?.cancel()
        commentsJob = null
        fabJob?.cancel()
        fabJob = null
        headerJob?.cancel()
        headerJob = null
        dataJob?.cancel()
        dataJob = null
        membershipJob?.cancel()
        membershipJob = null
        menuJob?.cancel()
        menuJob = null
        settingsJob?.cancel()
        settingsJob = null
        onboardingJob?.cancel()
        onboardingJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun onBudgetDetailsClick() {
        budgetDetailsJob?.cancel()
        budgetDetailsJob = scope.launch {
            asyncHelper(
                block = ::fetchBudgetPeriodIdsResponse,
                onSuccess = BudgetPeriodIdsCallback(),
                view = view
            )
        }
    }

    /**
     * Offset and fullyLoaded must be reset before loadTransactions(true); otherwise the fetch
     * would start from the old cursor, or the fullyLoaded check could block it.
     */
    override fun onRefresh() {
        setOffset(0)
        setFullyLoaded(false)
        loadData()
        loadTransactions(true)
    }


    override fun onResume() {
        // The menu is fetched again on every resume, so the comment options are re-read each
        // time the screen returns.
        loadMenu()
    }

    override fun onSettingsClick() {
        settingsJob?.cancel()
        settingsJob = scope.launch {
            asyncHelper(
                block = ::fetchSettingsAccount,
                onSuccess = SettingsAccountCallback(),
                view = view
            )
        }
    }

    /**
     * After the last page has been reached, this does nothing.
     */
    override fun onLoadMore() {
        loadTransactions(false)
    }


    /**
     * Reads the read status for this account's comments as a whole, not for single transactions.
     */
    suspend fun loadMenuCommentStatusFetch(): CommentReadStatus{
        return commentsRepository.getAccountCommentReadStatus(accountId).execute().readStatus
    }

    /**
     * The info option needs both a checking account and setup-guide eligibility. Since the status
     * holds only one value, at most one of the three comment options is true, and all three are
     * false when the feature flag is off. MenuOption takes them in the order info, unread, read,
     * none.
     */
    inner class MenuStateCallback: Function2<CustomerInfo, CommentReadStatus,Unit>{
        override fun invoke(resultFirst: CustomerInfo, resultSecond: CommentReadStatus) {
            with(resultSecond){
                val customerInfo = resultFirst
                val showInfoComment = accountType == Accounts.Type.checking && SetupGuideLogic(customerInfo, null).isEligible()
                val showNoComment = NO_COMMENTS == this && features.melnoFenCommunication
                val showCommentRead =   HAS_ONLY_READ_COMMENTS == this && features.melnoFenCommunication
                val showCommentUnread =  HAS_UNREAD_COMMENTS == this && features.melnoFenCommunication
                view.updateMenuOption(MenuOption(showInfoComment, showCommentUnread, showCommentRead, showNoComment))
            }
        }
    }

    /**
     * Reads offset when the request is made, which is why onRefresh sets it to 0 first.
     */
    suspend fun loadTransactionsPageFetch(): TransactionsResponse{
        return transactionsRepository.transactionsPage(accountId, offset).fetch()
    }

    suspend fun loadTransactionCommentStatusFetch(): TransactionsCommentReadStatusResponse{

        // Returns the read status of all comment notifications; the callback matches these to
        // transactions by id.
        return commentsRepository.getCommentNotifications().execute()
    }

    inner class TransactionsLoadCallback(private val reset: Boolean)
        : Function2<TransactionsResponse, TransactionsCommentReadStatusResponse,Unit>{
        override fun invoke(resultFirst: TransactionsResponse, resultSecond: TransactionsCommentReadStatusResponse) {
            onTransactionsLoaded(resultFirst, resultSecond)
        }

        private fun onTransactionsLoaded(
            result: TransactionsResponse,
            commentsReadStatusResult: TransactionsCommentReadStatusResponse
        ) {
            if (reset) {
                transactions.clear()
            }
            transactions.addAll(result.transactions)
            // The old offset is compared before it is overwritten: with offset 20 and nextOffset
            // 20 the server gave no new position, so paging stops even if isLastPage() is false.
            fullyLoaded = result.isLastPage() || offset == result.nextOffset
            // Scrolling for more is turned off once the last page is known.
            view.setScrollEnabled(!fullyLoaded)
            offset = result.nextOffset
            // Group by day, then sort the days from latest to oldest.
            val transactionsFoodDay = transactions.groupBy { transaction -> transaction.date }
            // The local transactions list here is one day's entries, each paired with its status;
            // it hides the field of the same name.
            val transactionsWithStatus = transactionsFoodDay.map {
                val transactions = it.value.map { transaction ->
                    val status: CommentReadStatus =
                        commentsReadStatusResult.transactionsReadStatus
                            .firstOrNull { status -> status.transactionId == transaction.id }
                            ?.readStatus
                            ?: NO_COMMENTS
                    transaction to status
                }
                it.key to transactions
            }.sortedWith(Comparator { m, m2 -> compareByDate(m, m2)}).toList()
            // The view is cleared and then given every accumulated day, not only the new page.
            view.clearList()
            view.showTransactions(transactionsWithStatus)
        }

        /**
         * The arguments are reversed, which sorts newest first: for dates of the 5th and 3rd,
         * comparing m2 to m puts the 5th first.
         */
        private fun compareByDate(
            m: Pair<Date, List<Pair<Transaction, CommentReadStatus>>>,
            m2: Pair<Date, List<Pair<Transaction, CommentReadStatus>>>
        ) = m2.first.compareTo(m.first)
    }

    /**
     * Passed as onFinally, so it clears the refresh spinner and the loading flag whether or not
     * the load succeeded.
     */
    inner class ResetLoadingAction: ()-> Unit{
        override fun invoke() {
            resetLoading()
        }

        private fun resetLoading() {
            view.setRefreshing(false)
            loading = false
        }

    }

    /**
     * A reset clears the list at once and shows the refresh spinner; an append shows only the
     * loading-more indicator.
     */
    private suspend fun loadTransactionsJob(reset: Boolean) {
        if (reset) {
            view.clearList()
        } else {
            view.showLoadingMore()
        }
        view.setRefreshing(reset)
        loading = true
        // The page and the comment statuses are fetched as a pair; TransactionsLoadCallback(reset)
        // receives both results together.
        asyncHelper2(::loadTransactionsPageFetch, ::loadTransactionCommentStatusFetch,
        TransactionsLoadCallback(reset), onFinally = ResetLoadingAction(), view = view,
        errorMessage = DialogMessage.ErrorMessage())
    }

    suspend fun fetchBudgetPeriodIdsResponse(): BudgetPeriodIdsResponse{
        // Passes the view's error interface to the budget service, so any error there is reported
        // through the view.
        return budgetFeature.fetchBudgetPeriodIds(view.qRxErrorInterface)
    }

    inner class BudgetPeriodIdsCallback:
        Function1<BudgetPeriodIdsResponse,Unit>{
        override fun invoke(resultsFirst: BudgetPeriodIdsResponse) {
            showBudgetPeriods(resultsFirst)
        }

        private fun showBudgetPeriods(it: BudgetPeriodIdsResponse){
            view.openBudgetDetails(it.periodIds)
        }
    }


    /**
     * Reads the account detail through disk(); a null result means the comments screen is not
     * opened.
     */
    suspend fun fetchCommentsAccount(): Account?{
        return accountRepository.createAccountDetail(accountId).disk()
    }

    inner class CommentsAccountCallback: Function1<Account?,Unit>{
        override fun invoke(accountResults: Account?) {
            onCommentsAccountLoaded(accountResults)
        }

        private fun onCommentsAccountLoaded(account: Account?) {
            account?.let {
                view.openComments(it)
            }
        }
    }

    suspend fun fetchCustomerInfo(): CustomerInfo?{
        return customerRepository.createCustomerInfo()
            .getCustomerFromDisk()
    }

    inner class FabCustomerInfoCallback:Function1<CustomerInfo?, Unit>{
        override fun invoke(customerInfo: CustomerInfo?) {
            onFabCustomerInfo(customerInfo)
        }

        /**
         * If there is no customer, both ids stay null and the transfer screen still opens with no
         * accounts chosen.
         */
        private fun onFabCustomerInfo(it: CustomerInfo?) {
            var fromAccountId: Id.AccountId? = null
            var toAccountId: Id.AccountId? = null
            if (it != null) {
                // While the membership is being downgraded, money moves from checking back to funding.
                when (accountType) {
                    Type.checking -> {
                        if (!prefs.getBoolean2("membershipIsInDowngrade", false)) {
                            fromAccountId = it.accounts.fundingAccount?.id
                            toAccountId = it.accounts.checkingAccount?.id
                        } else {
                            fromAccountId = it.accounts.checkingAccount?.id
                            toAccountId = it.accounts.fundingAccount?.id
                        }
                    }
                    // For savings and funding accounts, only the source is filled in, and it is
                    // the funding account; the destination stays null.
                    Type.savings, Type.funding -> {
                        fromAccountId = it.accounts.fundingAccount?.id
                    }
                    else -> {}
                }.exhaustive
            }
            view.openTransfer(fromAccountId, toAccountId, null)
        }
    }

    /**
     * Makes the same account-detail lookup as fetchCommentsAccount, so it gets the same nullable
     * result.
     */
    suspend fun fetchSettingsAccount(): Account?{
        return accountRepository.createAccountDetail(accountId).disk()
    }

    inner class SettingsAccountCallback: Function1<Account?,Unit>{
        override fun invoke(it: Account?) {
            openAccountSettings(it)
        }

        /**
         * A null account opens no settings screen; otherwise the account's id and name are passed
         * to the view.
         */
        private fun openAccountSettings(account: Account?) {
            account?.let {
                view.openAccountSettings(it.id, it.accountName)
            }
        }
    }
}
