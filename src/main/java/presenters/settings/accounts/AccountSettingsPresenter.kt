/*
 * Presenter for the account settings screen that first renders stored data and then refreshes it
 * from the API. Construction starts both loads, and the API load ends by running the disk load
 * again, so the view is drawn once from storage and again after fresh data is saved. All three
 * jobs run in one main-thread scope. Each launcher cancels only its own earlier job, and
 * detachView cancels all three.
 */
package presenters.settings.accounts

import app.awaits.DialogMessage
import app.awaits.asyncHelper2
import app.awaits.asyncHelper4
import app.awaits.asyncHelper6
import banks.BanksFactory
import app.customer.provider.CustomerUseCaseFactory
import app.investing.GoalsOverviewView
import app.investing.InvestingRefreshView
import app.investments.InvestmentsFactory
import app.user.usecases.UserUseCaseFactory
import accounts.factory.AccountUseCaseFactory
import membership3.MembershipUseCaseFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountSettingsPresenter(private val view: GoalsOverviewView,
                               private val investmentRepository: InvestmentsFactory,
                               private val customerRepository: CustomerUseCaseFactory,
                               private val accountRepository: AccountUseCaseFactory,
                               private val banksRepository: BanksFactory,
                               private val userRepository: UserUseCaseFactory,
                               private val membershipRepository: MembershipUseCaseFactory) : InvestingRefreshView {

    /**
     * Shared by all three jobs, so each view call is made on the main thread.
     */
    private val scope: CoroutineScope = MainScope()
    private var loadJob: Job? = null
    private var pendingJob: Job? = null
    private var zeroStateJob: Job? = null

    init {
        updateViewFromDisk()
        updateDiskFromApi()
    }

    private fun updateDiskFromApi(refreshing: Boolean = false) {
        // API loads use loadJob and disk loads use pendingJob, so starting either cancels only an
        // earlier load of the same kind.
        loadJob?.cancel()
        // This is false at construction and true only from onRefresh, so the spinner appears only
        // for a user refresh. The success path and the error path both turn it off.
        view.setRefreshing(refreshing)
        loadJob = scope.launch {
            // The four API results are discarded. On success the presenter re-reads storage, so
            // the view always shows what was saved rather than the raw responses.
            asyncHelper4(
                { customerRepository.createCustomerInfo().getCustomerFromApi() },
                { accountRepository.createAccountList().api() },
                { banksRepository.createBankAccountsUseCase().fetchFromApi() },
                { investmentRepository.getInvestmentGoals().loadFromApi() },
                { _, _, _, _ -> view.setRefreshing(false); updateViewFromDisk() },
                catchBlock = { view.setRefreshing(false); it },
                view = view,
                errorMessage = DialogMessage.ErrorMessage())
        }
    }

    private fun updateViewFromDisk() {
        pendingJob?.cancel()
        pendingJob = scope.launch {
            // The customer is read before the six blocks because four of them need its stored
            // account ids. A null customer makes all four account slots null.
            val customer = customerRepository.createCustomerInfo().getCustomerFromDisk()
            asyncHelper6({
                // Account details come from the API through fetchAccount, even on this disk path.
                // A missing id yields null and makes no call.
                customer?.accounts?.checkingAccount?.id?.let { fetchAccount(it) }
            }, {
                customer?.accounts?.savingsAccount?.id?.let { fetchAccount(it) }
            }, {
                customer?.accounts?.fundingAccount?.id?.let { fetchAccount(it) }
            }, {
                customer?.accounts?.holdingAccount?.id?.let { fetchAccount(it) }
            }, {
                banksRepository.createBankAccountsUseCase().fetchFromDisk().toMutableList()
            }, {
                // Deleted goals are dropped and the rest are ordered by status ordinal. sortedWith
                // is stable, so goals that share a status keep their stored order.
                investmentRepository.getInvestmentGoals().loadFromDisk().filter {
                    it.status != InvestmentGoal.Status.DELETED
                }.sortedWith(compareBy {
                    it.status.ordinal
                }).toMutableList()
            }, { checking, savings, funding, holding, banks, goals ->
                view.showFilter(ViewData(customer, checking, savings, funding, holding, banks, goals))
            }, catchBlock = {
                view.setRefreshing(false)
                it
            }, view = view, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * A new detail use case is built for each account id.
     */
    private suspend fun fetchAccount(accountId: Id.AccountId): Account = accountRepository.createAccountDetail(accountId).api()

    override fun onRefresh() = updateDiskFromApi(true)
    /**
     * Only the jobs are cancelled. The scope stays active, so a later refresh can still launch.
     */
    override fun detachView() {
        loadJob?.cancel()
        loadJob = null

        pendingJob?.cancel()
        pendingJob = null

        zeroStateJob?.cancel()
        zeroStateJob = null
    }

    /**
     * Chooses the prompt from the stored user and the active membership. A user stored without a
     * phone number gets hideLoading. A null user makes the comparison false, so it falls through
     * to the membership check.
     */
    override fun showRetryPrompt() {
        zeroStateJob?.cancel()
        zeroStateJob = scope.launch {
            asyncHelper2(
                { userRepository.getUserUseCase().getUserFromDisk() },
                { membershipRepository.createMembershipSync().getActiveMembership() },
                { user, subscription ->
                    if (user?.hasPhoneNumber() == false) view.hideLoading()
                    else {
                        // Membership awaiting selection shows the setup prompt. Any other
                        // membership shows loading.
                        if (subscription.isAwaitingSelection()) view.showSetupPrompt()
                        else view.showLoading()
                    }
                }
            )
        }
    }

    /**
     * Snapshot passed to showFilter. Account fields are null when the customer or its id is
     * missing, but both lists are always present.
     */
    data class ViewData(val customerInfo: CustomerInfo?, val checkingAccount: Account?, val savingsAccount: Account?,
                        val fundingAccount: Account?, val holdingAccount: Account?, val linkedBanks: List<BankConnection>,
                        val investmentAccounts: List<InvestmentGoal>)
}
