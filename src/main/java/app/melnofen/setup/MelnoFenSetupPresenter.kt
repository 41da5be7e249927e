/*
 * Presenter for setting up a shared group. On construction it loads the shareable active goals and
 * the customer's funding account, then seeds default sharing settings. It keeps mutable state: the
 * spending-account settings, one external-account settings value, a map of per-account external
 * data, and an ordered set of selected goal ids. Setters replace the immutable settings with
 * modified copies and push either a rebuilt ViewData or the account map to the view.
 * showSavedMessage sends all of this to create the group and fetch an invite link; detachView
 * cancels both jobs and drops the view.
 */
package app.melnofen.setup

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.analytics2.AnalyticsTracker
import app.customer.provider.CustomerUseCaseFactory
import app.funding.AccountSettingsView
import app.funding.ExternalAccountData
import app.funding.FundingData
import app.funding.FundingSettingsView
import app.funding.ViewData
import app.investments.InvestmentsFactory
import app.prefs.QPrefs
import app.usergroup.UserGroupUseCaseFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import accounts.factory.AccountUseCaseFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id.AccountId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroupSettings.ExternalAccountSettings
import com.torrevik.data.models.UserGroupSettings.SpendingAccountSettings
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Many overrides here just forward to one view call through the nullable view property, so they do
 * nothing after detachView.
 */
class MelnoFenSetupPresenter(
    view: FundingSettingsView,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    investmentRepository: InvestmentsFactory,
    private val userGroupRepository: UserGroupUseCaseFactory,
    customerRepository: CustomerUseCaseFactory,
    accountRepository: AccountUseCaseFactory,
    private val tracking: AnalyticsTracker,
    private val prefs: QPrefs
) : AccountSettingsView {

    private var spendingAccountSettings: SpendingAccountSettings? = null
    private var externalAccountSettings: ExternalAccountSettings? = null
    /**
     * Per-account data keyed by id. showAccount adds entries, setAccountIncluded edits them and
     * setAccountFunding removes them; showSavedMessage sends the settings of whatever entries
     * remain.
     */
    private val externalAccountData = HashMap<AccountId, ExternalAccountData>()
    /**
     * Set only when the initial load succeeds. buildState reads it, so any setter that rebuilds
     * state before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fundingAccount: Account
    /**
     * A linked set keeps goals in the order they were selected and ignores duplicates.
     */
    private val selectedGoalIds = LinkedHashSet<GoalId>()
    private var view: FundingSettingsView? = view
    private var loadJob: Job? = null
    private var sharingJob: Job? = null
    private val scope = MainScope()

    private var goals = listOf<Goal>()

    init {
        // Kept so detachView can cancel the load.
        loadJob = scope.launch {
            view.showLoadingIndicator()
            // Inside init, view is the constructor parameter. So onSuccess calls it directly,
            // whereas onFinally reads the property, which detachView sets to null.
            asyncHelper(
                block = {
                    val goals = getSharableGoals(userGroupRepository, savingsGoalsRepository, investmentRepository)
                    val fundingAccount = getFundingAccount2(customerRepository, accountRepository)
                    MelnoFenData(goals, fundingAccount.first, fundingAccount.second)
                },
                onSuccess = { data ->
                    if (data.customerInfo.hasActiveCheckingAccount()) {
                        // Only created for customers with an active checking account. Otherwise it
                        // stays null: it goes to the view and to group creation as null, and the
                        // spending setters below throw on their !!.
                        spendingAccountSettings = SpendingAccountSettings(
                            viewBalance = false,
                            viewTransactions = false,
                            allowDeposit = false,
                            allowWithdrawalRequest = false
                        )
                    }
                    externalAccountSettings = ExternalAccountSettings(
                        accountId = null,
                        viewBalance = false,
                        viewTransactions = false
                    )
                    goals = data.goals
                    fundingAccount = data.fundingAccount
                    view.showViewData(buildState())
                    view.showAccounts(mapOf())
                },
                onFinally = { this@MelnoFenSetupPresenter.view?.showContent() },
                view = view
            )
        }
    }

    /**
     * Splits mixed ids by subtype. For example, [S1, I1, S2] gives [I1] here and [S1, S2] from
     * savingsGoalIds.
     */
    private fun investmentGoalIds(goalIds: List<GoalId>): List<GoalId.InvestmentGoalId> = goalIds.filterIsInstance<GoalId.InvestmentGoalId>().toList()

    private fun savingsGoalIds(goalIds: List<GoalId>): List<GoalId.SavingsGoalId> = goalIds.filterIsInstance<GoalId.SavingsGoalId>().toList()

    /**
     * A funding account without a bank yields null name and icon.
     */
    private fun buildState(): ViewData {
        val fundingData = FundingData(
            bankName = fundingAccount.bank?.name,
            bankIconUrl = fundingAccount.bank?.imageUrl
        )
        return ViewData(
            goals,
            selectedGoalIds,
            spendingAccountSettings,
            externalAccountSettings,
            fundingData
        )
    }

    /**
     * The !! calls throw if the customer has no funding account or it has no id. The pair is
     * returned as (account, customerInfo), which init unpacks into MelnoFenData.
     */
    private suspend fun getFundingAccount2(
        customerRepository: CustomerUseCaseFactory,
        accountRepository: AccountUseCaseFactory
    ): Pair<Account, CustomerInfo> {
        val customerInfo = customerRepository.createCustomerInfo().getCustomerFromApi()
        val accountId = customerInfo
            .accounts
            .fundingAccount!!
            .id!!
        val account = accountRepository.createAccountDetail(accountId).api()
        return account to customerInfo
    }

    /**
     * Goal ids come from the remote use case, but the goals are read from disk and only ACTIVE
     * ones are kept. Savings goals come first in the result, then investment goals.
     */
    private suspend fun getSharableGoals(
        userGroupRepository: UserGroupUseCaseFactory,
        savingsGoalsRepository: SavingsGoalUseCaseFactory,
        investmentRepository: InvestmentsFactory
    ): List<Goal> {
        val goalIds = userGroupRepository.createSharableGoalsUseCase().fetchGoalIds()
        val savingsGoals = savingsGoalsRepository
            .observeSavingsGoals(
                savingsGoalIds(goalIds)
            ).loadFromDisk()
            .filter { it.status == SavingsGoal.Status.ACTIVE }
        val investmentGoals = investmentRepository
            .getGoalsByIds(
                investmentGoalIds(goalIds)
            ).loadFromDisk()
            .filter { it.status == InvestmentGoal.Status.ACTIVE }
        return savingsGoals + investmentGoals
    }

    /**
     * The account must already have been added by showAccount, or the !! throws. Only
     * viewTransactions changes; viewBalance is kept.
     */
    override fun setAccountIncluded(accountId: AccountId, included: Boolean) {
        externalAccountData[accountId] = externalAccountData[accountId]!!.copy(
            settings = externalAccountData[accountId]!!.settings.copy(
                viewTransactions = included
            )
        )
        view?.showAccounts(externalAccountData)
    }

    /**
     * Updates the view only when the set actually changes, so repeated calls with the same value
     * do nothing.
     */
    override fun setGoalIncluded(goalId: GoalId, included: Boolean) {
        if (included && goalId !in selectedGoalIds) {
            selectedGoalIds += goalId
            view?.showViewData(buildState())
        }
        if (!included && goalId in selectedGoalIds) {
            selectedGoalIds -= goalId
            view?.showViewData(buildState())
        }
    }

    override fun showProgress() {
        view?.hideNoAccounts()
    }

    /**
     * Needs the initial load to have created externalAccountSettings.
     */
    override fun setViewTransactions(viewTransactions: Boolean) {
        externalAccountSettings =
            externalAccountSettings!!.copy(viewTransactions = viewTransactions)
        view?.showViewData(buildState())
    }

    override fun showEmptyState() {
        view?.showConfirmation()
    }

    override fun showSuccess() {
        view?.showNoAccounts()
    }

    override fun hideEmptyState() {
        view?.hideLoading()
    }

    override fun showAccountSheet() {
        view?.hideContent()
    }

    /**
     * Adding an account that is already present replaces its entry and resets viewTransactions to
     * false.
     */
    override fun showAccount(account: Account) {
        externalAccountData[account.id] = ExternalAccountData(
            accountName = account.accountName,
            bankIconUrl = account.bank?.imageUrl,
            settings = ExternalAccountSettings(
                accountId = account.id,
                viewBalance = true,
                viewTransactions = false
            )
        )

        view?.showAccounts(externalAccountData)
    }

    override fun dismissDialog() {
        view?.onRetry()
    }

    /**
     * Needs spendingAccountSettings, which exists only for customers with an active checking
     * account.
     */
    override fun setSaveEnabled(checked: Boolean) {
        spendingAccountSettings = spendingAccountSettings!!.copy(allowDeposit = checked)
        view?.showViewData(buildState())
    }

    /**
     * The jobs are cancelled but scope is left running, so a later showSavedMessage could still
     * launch on it.
     */
    override fun detachView() {
        loadJob?.cancel()
        loadJob = null
        sharingJob?.cancel()
        sharingJob = null
        view = null
    }

    /**
     * Removes the entry whatever the value of included.
     */
    override fun setAccountFunding(accountId: AccountId, included: Boolean) {
        externalAccountData.remove(accountId)
        view?.showAccounts(externalAccountData)
    }

    override fun hideKeyboard() {
        view?.navigateToFunding()
    }

    /**
     * Same precondition as setSaveEnabled: spendingAccountSettings must be non-null.
     */
    override fun setCheckboxChecked(checked: Boolean) {
        // Unchecking also turns off transactions; checking keeps their previous state.
        spendingAccountSettings = spendingAccountSettings!!.copy(
            viewBalance = checked,
            viewTransactions = spendingAccountSettings!!.viewTransactions && checked
        )
        view?.showViewData(buildState())
    }

    override fun navigateBack() {
        view?.hideLoadingIndicator()
    }

    /**
     * Sets viewTransactions directly without looking at viewBalance, so both can end up as
     * true/false in any combination here.
     */
    override fun setConfirmEnabled(confirmEnabled: Boolean) {
        spendingAccountSettings = spendingAccountSettings!!.copy(viewTransactions = confirmEnabled)
        view?.showViewData(buildState())
    }

    /**
     * Cancelling first means only the latest submission runs. Goal ids and account settings are
     * snapshotted before launch, but spendingAccountSettings and the property
     * externalAccountSettings are read only when the block runs.
     */
    override fun showSavedMessage() {
        sharingJob?.cancel()
        val selectedGoalIds = selectedGoalIds.toList()
        val externalAccountSettings = externalAccountData.map { it.value.settings }
        sharingJob = scope.launch {
            // Creates the group, removes the onboarding preference, then fetches the group's
            // invite link. On success it logs the invite event and hands inviteCopy to the view.
            asyncHelper(
                block = {
                    val createGroup = userGroupRepository.createGroupCreateUseCase(
                        spendingAccountSettings,
                        this@MelnoFenSetupPresenter.externalAccountSettings,
                        externalAccountSettings,
                        savingsGoalIds(selectedGoalIds),
                        investmentGoalIds(selectedGoalIds)
                    )
                    val userGroup = createGroup.api()
                    prefs.remove2("melnoFenSelectedInOnboarding")
                    userGroupRepository.createInviteLinkUseCase(userGroup.groupId).getInviteLink()
                },
                onSuccess = { response ->
                    tracking.logMelnoFenInviteSent()
                    view?.showErrorMessage(response.inviteCopy)
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    /**
     * Mirrors setCheckboxChecked for the external settings. If transactions are true and visible
     * is false, both become false; a later call with visible true restores the balance only, and
     * transactions stay false.
     */
    override fun setVisible(visible: Boolean) {
        externalAccountSettings = externalAccountSettings!!.copy(
            viewBalance = visible,
            viewTransactions = externalAccountSettings!!.viewTransactions && visible
        )
        view?.showViewData(buildState())
    }

    /**
     * Carries the load results from the background block to onSuccess.
     */
    data class MelnoFenData(
        val goals: List<Goal>,
        val fundingAccount: Account,
        val customerInfo: CustomerInfo
    )
}
