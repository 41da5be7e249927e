/*
 * Drives a contribution form screen. On construction it launches two coroutines: one reads
 * customer, user, membership, funding, rule and account data and renders it through the view, and
 * one fetches the contribution status and the saved goals. The first load stores customer info,
 * membership and user in lateinit fields, and the click handlers later read those fields to choose
 * between a form, an error or an onboarding check. Each action runs in its own Job on a MainScope
 * and cancels any earlier Job of the same kind. detachView cancels all five Jobs and drops the
 * view reference.
 */
package telretix

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper2
import app.awaits.asyncHelper9
import app.awaits.asyncHelper
import app.capability.CapabilityManager
import app.common.rxutils.ifTrue
import app.contribution.ContributionFormView
import app.contribution.SavingsGoalView
import app.contribution.ViewData
import app.customer.provider.CustomerUseCaseFactory
import app.dynamicmodule.DynamicModule
import app.dynamicmodule.DynamicModuleInstaller
import app.goals4.SetupGuideLogic
import app.weltenix.PwywUseCases
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupAccountUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import membership3.MembershipUseCaseFactory
import app.ixmeto.DrareNorFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory

import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import com.torrevik.data.models.Account
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements the SavingsGoalView callbacks. The constructor's view is kept as the nullable field
 * below, and inside init the non-null parameter is used directly.
 */
class TelreTixPresenter(
    view: ContributionFormView,
    private val customerRepository: CustomerUseCaseFactory,
    private val drareNorRepository: DrareNorFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val savingsGoalRepository: SavingsGoalUseCaseFactory,
    private val membershipRepository: MembershipUseCaseFactory,
    private val pWYWRepository: PwywUseCases,
    private val userRepository: UserUseCaseFactory,
    private val capabilityManager: CapabilityManager,
    private val dynamicFeatureLoader: DynamicModuleInstaller,
    private val userGroupRepository: UserGroupUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val userGroupAccountRepository: UserGroupAccountUseCaseFactory,
) : SavingsGoalView {

    /**
     * Assigned only in the combiner of the first load in init. handleSetupNotDone,
     * onRecurringTransferClick, onDirectDepositClick, onPayBillsClick and onAddFundsClick read
     * these fields, so that load must have finished first. Reading a lateinit field before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var customerInfo: CustomerInfo
    private lateinit var activeMembership: ActiveMembership
    private lateinit var user: User
    /**
     * Nullable so detachView can release it. Callbacks that use view?. do nothing after detach,
     * while code that uses view!! throws NullPointerException.
     */
    private var view: ContributionFormView? = view
    /**
     * MainScope runs children on the main dispatcher under a SupervisorJob, so a failing child
     * does not cancel its siblings.
     */
    private val scope = MainScope()
    /**
     * One Job per kind of work. A repeated action cancels its earlier Job, and detachView cancels
     * them all.
     */
    private var contributionLoadJob: Job? = null
    private var loadJob: Job? = null
    private var updateContributionJob: Job? = null

    private var welveTroJob: Job? = null

    private var onboardingJob: Job? = null

    init {
        // Inside init, view refers to the constructor parameter rather than the field, so these
        // calls need no null check.
        loadJob = scope.launch {
            // The nine blocks map in order to the nine parameters of the final lambda. The !! on
            // the customer, user and funding reads throws NullPointerException when the value is
            // null. The sixth block sets protectBalanceEnabled to true only when the
            // PAYDAY_JALVOTOR capability is absent.
            asyncHelper9(
                { customerRepository.createCustomerInfo().getCustomerFromDisk()!! },
                { userRepository.getUserUseCase().getUserFromDisk()!! },
                { membershipRepository.createMembershipSync().getActiveMembership() },
                { drareNorRepository.getRecurringFundings().fetchFunding()!! },
                { getSnoozedRulesCount() },
                { !capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR) },
                { getFundingAccount() },
                { getSpendingAccount() },
                { getSharedSpendingAccounts() },
                { customerInfo, user, activeMembership, drareNor, snoozedRulesCount, protectBalanceEnabled, fundingAccount, spendingAccount, sharedSpendingAccount ->
                    this@TelreTixPresenter.customerInfo = customerInfo
                    this@TelreTixPresenter.activeMembership = activeMembership
                    this@TelreTixPresenter.user = user
                    view.renderViewData(
                        ViewData(
                            customerInfo,
                            user,
                            activeMembership,
                            drareNor,
                            snoozedRulesCount,
                            protectBalanceEnabled,
                            fundingAccount,
                            spendingAccount,
                            sharedSpendingAccount
                        )
                    )
                },
                view = view
            )
        }

        // This is a separate Job from the main load, and detachView cancels it on its own.
        contributionLoadJob = scope.launch {
            asyncHelper2(
                { pWYWRepository.pwywStatus().fetchContribution() },
                { savingsGoalRepository.syncSavingsGoals().getAllFromDisk() },
                { response: ContributionResponse?, savingsGoals: List<SavingsGoal> ->
                    if (response != null) {
                        // A null response skips the view entirely; otherwise the response's
                        // available flag decides through ifTrue whether success is shown.
                        response.available.ifTrue {
                            view.showContributionSuccess(response, savingsGoals)
                        }
                    }
                },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    /**
     * Returns null in four cases: no customer on disk, no funding account id, no stored account
     * for that id, or an account that fails isValidFundingAccount.
     */
    private suspend fun getFundingAccount(): Account? {
        val customerInfo = customerRepository.createCustomerInfo().getCustomerFromDisk() ?: return null
        val accountId = customerInfo.accounts?.fundingAccount?.id

        if (accountId == null) {
            return null
        }

        val fundingAccount = accountRepository.createAccountDetail(accountId).disk()
        return if (fundingAccount != null && isValidFundingAccount(fundingAccount, customerInfo)) {
            fundingAccount
        } else {
            null
        }
    }

    /**
     * Builds one pair per group member whose settings allow deposits into the spending account.
     * Member order is kept, and a null group yields an empty list.
     */
    private suspend fun getSharedSpendingAccounts(): List<Pair<UserGroupMember, UserGroupAccount>> {
        val group = userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
        val userGroupAccounts = userGroupAccountRepository.createAccountsUseCase().disk()
        val res = mutableListOf<Pair<UserGroupMember, UserGroupAccount>>()

        for (member in group?.groupMembers.orEmpty()) {
            if (member.settings.spendingAccount?.allowDeposit == true) {
                // Uses the first group account whose id matches the member's spending account id.
                // A member with no spending account or no match adds nothing.
                userGroupAccounts.firstOrNull { member.spendingAccount?.id == it.id }?.let {
                    res.add(member to it)
                }
            }
        }
        return res
    }

    // Returns (rules funded from a snoozed account, all rules).
    private suspend fun getSnoozedRulesCount(): Pair<Int, Int> {
        // Example: five deleted rules, two with External and three with Torrevik bank type. If
        // only the funding account is snoozed the result is (2, 5); if both accounts are snoozed
        // it is (5, 5). If no customer is on disk, both snooze checks fail and the result is (0,
        // 5).
        val deletedRules = bellaTiaRepository.createRuleList().fetchDeletedRules()
        val customerInfo = customerRepository.createCustomerInfo().getCustomerFromDisk()
        val externalRulesCount =
            if (customerInfo?.isFundingAccountSnoozed == true) deletedRules.count { rule: ZenleDor ->
                rule.fundingBankType == ZenleDor.BankType.External
            } else 0
        val spendingRulesCount =
            if (customerInfo?.isCheckingAccountSnoozed == true) deletedRules.count { rule: ZenleDor ->
                rule.fundingBankType == ZenleDor.BankType.Torrevik
            } else 0

        return (externalRulesCount + spendingRulesCount) to deletedRules.size
    }

    /**
     * Returns the stored checking account only when isCheckingSetupComplete accepts the customer.
     * Otherwise, or when the customer, id or stored account is missing, it returns null.
     */
    private suspend fun getSpendingAccount(): Account? {
        val customerInfo = customerRepository.createCustomerInfo().getCustomerFromDisk() ?: return null
        val checkingAccountId = customerInfo.accounts?.checkingAccount?.id ?: return null
        val account = accountRepository.createAccountDetail(checkingAccountId).disk()
        return if (account != null && isCheckingSetupComplete(
                customerInfo,
                SetupGuideLogic(customerInfo, null)
            )
        ) {
            account
        } else {
            null
        }
    }

    /**
     * Shares onboardingJob with handleSpendingAccountOnboardingDialog, so starting either one
     * cancels the other. After the eligibility check, the first matching case wins: a user without
     * a phone number sees progress, an awaiting membership selection shows the recurringTransfer
     * error, a penny deposit in progress hides the form, and any other state closes the view.
     */
    private fun handleSetupNotDone() {
        onboardingJob?.cancel()
        onboardingJob = scope.launch {
            view!!.checkEligibility().ifTrue {
                if (!user.hasPhoneNumber()) {
                    view!!.showProgress()
                } else if (activeMembership.isAwaitingSelection()) {
                    view!!.showError("recurringTransfer")
                } else if (customerInfo.hasFundingAccountWithStatus(CheckingAccount.Status.penny_deposit_initiated)) {
                    view!!.hideForm()
                } else {
                    view!!.close()
                }
            }
        }
    }

    /**
     * Hides progress only after the view's eligibility check passes through ifTrue.
     */
    private fun handleSpendingAccountOnboardingDialog() {
        onboardingJob?.cancel()
        onboardingJob = scope.launch {
            view!!.checkEligibility().ifTrue {
                view!!.hideProgress()
            }
        }
    }

    /**
     * Accepts either of two cases. The first is an account that is not a penny-auth account while
     * the customer has an active funding account. The second is a funding account in
     * contact-support status that has an id.
     */
    private fun isValidFundingAccount(fundingAccount: Account, customerInfo: CustomerInfo): Boolean {
        val isNormalFundingAccount =
            !fundingAccount.isPennyAuthAccount && customerInfo.hasActiveFundingAccount()
        val isValidContactSupport = customerInfo.hasFundingAccountWithStatus(CheckingAccount.STATUS_CONTACT_SUPPORT) &&
            customerInfo.accounts.fundingAccount!!.id != null
        return isNormalFundingAccount || isValidContactSupport
    }

    /**
     * True when the customer has a checking account and setup has reached any of four stages:
     * started, pending, in review or ready.
     */
    private fun isCheckingSetupComplete(customerInfo: CustomerInfo, setupGuideLogic: SetupGuideLogic): Boolean {
        val hasCheckingAccount = customerInfo.hasCheckingAccount()
        val hasCheckingSetupProgress = setupGuideLogic.isCheckingSetupStarted() ||
            setupGuideLogic.isCheckingSetupPending() ||
            setupGuideLogic.isCheckingSetupInReview() ||
            setupGuideLogic.isCheckingAccountReady()
        return hasCheckingAccount && hasCheckingSetupProgress
    }

    /**
     * Installs the ATM_FINDER dynamic module while a please-wait message is shown, then shows the
     * empty state on success.
     */
    override fun onWelveTroClick() {
        welveTroJob?.cancel()
        welveTroJob = scope.launch {
            val pleaseWaitDialogMessage = DialogMessage.PleaseWaitMessage()
            val errorMessage = DialogMessage.ErrorMessage()
            asyncHelper(
                block = { dynamicFeatureLoader.install(DynamicModule.ATM_FINDER) },
                onSuccess = { view?.showEmptyState() },
                view = view,
                loadingMessage = pleaseWaitDialogMessage,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Branch order: without an active funding account, onboarding setup runs. Without checking
     * access, the recurringTransfer error is shown. With a ready checking account, the form opens.
     * Any other case falls to the spending-account onboarding check.
     */
    override fun onRecurringTransferClick() {
        val setupGuideLogic = SetupGuideLogic(customerInfo, null)
        if (customerInfo.hasActiveFundingAccount()) {
            when {
                !activeMembership.hasAccessToChecking() -> {
                    view!!.showError("recurringTransfer")
                }

                activeMembership.hasAccessToChecking() && setupGuideLogic.isCheckingAccountReady() -> {
                    view!!.showForm()
                }

                else -> {
                    handleSpendingAccountOnboardingDialog()
                }
            }
        } else {
            handleSetupNotDone()
        }
    }

    /**
     * Uses the same decision order as onRecurringTransferClick, with the directDeposit error key
     * and showLoading when checking is ready.
     */
    override fun onDirectDepositClick() {
        val setupGuideLogic = SetupGuideLogic(customerInfo, null)
        if (customerInfo.hasActiveFundingAccount()) {
            when {
                !activeMembership.hasAccessToChecking() -> {
                    view!!.showError("directDeposit")
                }

                activeMembership.hasAccessToChecking() && setupGuideLogic.isCheckingAccountReady() -> {
                    view!!.showLoading()
                }

                else -> {
                    handleSpendingAccountOnboardingDialog()
                }
            }
        } else {
            handleSetupNotDone()
        }
    }

    /**
     * Fetches the EvvaFen setup and the contribution status under a please-wait message. A repeat
     * click cancels the pending fetch.
     */
    override fun onUpdateContributionClick() {
        updateContributionJob?.cancel()
        updateContributionJob = scope.launch {
            asyncHelper2(
                { pWYWRepository.pwywSetup().fetchEvvaFen() },
                { pWYWRepository.pwywStatus().fetchContribution() },
                { evvaFen: EvvaFen?, contribution: ContributionResponse? ->
                    if (evvaFen != null && contribution != null) {
                        view?.showContributionResult(evvaFen, contribution)
                    }
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    /**
     * Uses the same decision order as onRecurringTransferClick, with the payBills error key and
     * refreshGoals when checking is ready.
     */
    override fun onPayBillsClick() {
        val setupGuideLogic = SetupGuideLogic(customerInfo, null)
        if (customerInfo.hasActiveFundingAccount()) {
            when {
                !activeMembership.hasAccessToChecking() -> {
                    view!!.showError("payBills")
                }

                activeMembership.hasAccessToChecking() && setupGuideLogic.isCheckingAccountReady() -> {
                    view!!.refreshGoals()
                }

                else -> {
                    handleSpendingAccountOnboardingDialog()
                }
            }
        } else {
            handleSetupNotDone()
        }
    }

    /**
     * An active funding account only hides loading; otherwise the setup-not-done flow runs.
     */
    override fun onAddFundsClick() {
        when {
            customerInfo.hasActiveFundingAccount() -> {
                view!!.hideLoading()
            }

            else -> {
                handleSetupNotDone()
            }
        }
    }

    /**
     * Cancels and clears each Job so that no coroutine renders into a detached view. The scope
     * itself stays active.
     */
    override fun detachView() {
        contributionLoadJob?.cancel()
        contributionLoadJob = null

        loadJob?.cancel()
        loadJob = null

        updateContributionJob?.cancel()
        updateContributionJob = null

        welveTroJob?.cancel()
        welveTroJob = null

        onboardingJob?.cancel()
        onboardingJob = null

        // Cleared last, after the Jobs are cancelled. Later handlers that use view!! will throw.
        view = null
    }

    /**
     * Requires an attached view, because view!! throws after detachView.
     */
    override fun onUiReady() {
        view!!.showSuccess()
    }
}
