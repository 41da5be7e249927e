package app.transactions

import app.common.QFeatures
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.prefs.QPrefs
import app.awaits.DialogMessage
import banks.BanksFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import membership3.MembershipUseCaseFactory
import transactions.TransactionRequestFactory
import attrs.ServiceComponent
import accounts.factory.AccountUseCaseFactory
import app.destinations.BudgetSuspendService
import comments.CommentFactory

class TransactionsPresenter(
    private val view: TransactionsView,
    private val accountId: Id.AccountId,
    private val type: Accounts.Type,
    private val customerRepository: ServiceComponent,
    private val accountRepository: AccountUseCaseFactory,
    private val banksRepository: BanksFactory,
    private val membershipRepository: MembershipUseCaseFactory,
    private val transactionsRepository: TransactionRequestFactory,
    private val commentsRepository: CommentFactory,
    private val prefs: QPrefs,
    private val budgetFeature: BudgetSuspendService,
    private val features: QFeatures
) :
    TransactionsPresenterContract {

    private var offset = 0
    private var loading = false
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
    private val transactions = mutableListOf<Transaction>()
    private val scope = MainScope()

    /**
     * Header, account data and the first page of transactions are all requested at construction.
     * Budget data is added only for checking accounts.
     */
    init {
        loadHeaderData()
        loadData()
        loadTransactions(false)
        if (type == Accounts.Type.checking) {
            loadBudget()
        }
    }

    private fun loadBudget() {
        // Each loader cancels its previous job first, so only the latest request of that kind
        // keeps running.
        budgetJob?.cancel()
        budgetJob = scope.launch {
            // Without customer info, the budget job ends without showing anything.
            val customerInfo: CustomerInfo = customerRepository.customerBuilder.get() ?: return@launch
            asyncHelper2(
                async = {
                    budgetFeature.fetchBudgetPeriodIds(customerInfo)
                },
                async2 = {
                    budgetFeature.fetchCurrentBudget()
                },
                onSuccess = { periods, budget ->
                    view.showBudgetPeriods(periods, budget)
                },
                view = view
            )
        }
    }

    private fun loadData() {
        dataJob?.cancel()
        dataJob = scope.launch {
            asyncHelper2(
                async = { accountRepository.getAccount(accountId) },
                async2 = { banksRepository.getBanks() },
                onSuccess = { account, banks ->
                    setLoading(false)
                    view.showAccountData(account, banks)
                    view.setIsLoadingMore(false)
                },
                view = view,
                onError = DialogMessage.ErrorMessage()
            )
        }
        // The upcoming membership is fetched only for checking accounts whose stored downgrade
        // flag is set. The flag defaults to false when absent.
        if (type == Accounts.Type.checking
            && prefs.getBoolean("membershipIsInDowngrade", false)
        ) {
            membershipJob?.cancel()
            membershipJob = scope.launch {
                asyncHelper(
                    async = { membershipRepository.getUpcomingMembership() },
                    onSuccess = { upcoming -> view.showUpcoming(upcoming) },
                    view = view,
                    onError = DialogMessage.ErrorMessage()
                )
            }
        }
    }

    private fun loadHeaderData() {
        headerJob?.cancel()
        headerJob = scope.launch {
            asyncHelper2(
                async = { accountRepository.getAccount(accountId) },
                async2 = { features.isBudgetEnabled() },
                onSuccess = { account, budgetEnabled ->
                    view.bindHeaderData(account, budgetEnabled)
                },
                view = view
            )
        }
    }

    private fun loadMenu() {
        menuJob?.cancel()
        menuJob = scope.launch {
            asyncHelper2(
                async = { customerRepository.customerBuilder.get() },
                async2 = { banksRepository.hasBanks() },
                onSuccess = { customerInfo, hasBanks ->
                    view.showLoadBanks(hasBanks)
                    view.showLoanMenu(customerInfo)
                },
                view = view
            )
        }
    }

    // refresh = true starts again from the first page; false appends the next page
    private fun loadTransactions(refresh: Boolean) {
        // Any pending page load is cancelled here. A refresh replaces an in-flight load-more, and
        // repeated load-more calls keep only the latest one.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            // The check runs inside the coroutine, after any earlier load was cancelled. A refresh
            // skips it so it can always start again from the first page.
            if (!refresh && fullyLoaded) return@launch
            setLoading(true)
            val page = transactionsRepository.getTransactions(accountId, type, offset)
            // The old list is cleared only after the new page has arrived, so the view keeps the
            // previous items until then.
            if (refresh) transactions.clear()
            transactions.addAll(page)
            // The next offset is the number of items held. For example, two pages of 20 give an
            // offset of 40.
            setOffset(transactions.size)
            // Only an empty page marks the end. A short page still allows one more request, which
            // then returns nothing.
            setFullyLoaded(page.isEmpty())
            setLoading(false)
            view.showTransactions(transactions)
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

    override fun onStartLanteLix() {
        onboardingJob?.cancel()
        onboardingJob = scope.launch {
            asyncHelper(
                async = { budgetFeature.startLanteLix() },
                onSuccess = { account ->
                    view.openLanteLix(account)
                },
                view = view
            )
        }
    }

    override fun onNavigateUp() {
        view.navigateUp()
    }

    override fun onFabClicked() {
        fabJob?.cancel()
        fabJob = scope.launch {
            asyncHelper(
                async = { customerRepository.customerBuilder.get() },
                onSuccess = { customerInfo ->
                    view.showFabOptions(customerInfo)
                },
                view = view
            )

        }
    }

    override fun onAccountSelected(account: Account) {
        view.showAccount(account)
    }

    override fun onCommentsClick() {
        commentsJob?.cancel()
        commentsJob = scope.launch {
            asyncHelper(
                async = { commentsRepository.getComments(accountId) },
                onSuccess = { comments ->
                    view.openComments(comments)
                },
                view = view
            )
        }
    }

    override fun isLoading(): Boolean {
        return loading
    }


    /**
     * Each job is cancelled and set to null. Later cancel calls on these fields then do nothing.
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
                async = { accountRepository.getAccount(accountId) },
                onSuccess = { account ->
                    view.openBudgetDetails(account)
                },
                view = view
            )
        }
    }

    override fun onRefresh() {
        // The offset must be reset before loadTransactions, because the launched coroutine reads
        // it only when it runs. Otherwise a refresh would fetch from the old position.
        setOffset(0)
        setFullyLoaded(false)
        loadData()
        loadTransactions(true)
    }


    override fun onResume() {
        // The menu is fetched again on every resume, so bank and loan options are re-read each
        // time the screen returns.
        loadMenu()
    }

    override fun onSettingsClick() {
        settingsJob?.cancel()
        settingsJob = scope.launch {
            asyncHelper(
                async = { accountRepository.getAccount(accountId) },
                onSuccess = { account ->
                    view.openAccountSettings(account)
                },
                view = view
            )
        }
    }

    override fun onLoadMore() {
        loadTransactions(false)
    }

}
