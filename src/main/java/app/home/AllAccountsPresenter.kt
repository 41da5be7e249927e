/*
 * Builds the overview screen from seven lookups and merges their results into one DataHolder for
 * the view. The data comes from customer info, savings goals, investment goals, accounts, user
 * groups, group accounts and goal collections, and six of the lookups read from disk. A load
 * starts at construction and again on each refresh, and every load cancels the previous job first.
 * The presenter keeps the view until detachView clears it and cancels the running load, after
 * which onRefresh does nothing.
 */
package app.home

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper7
import com.torrevik.data.api.bodies.responses.GoalsOverview
import com.torrevik.data.models.Account
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import mitaria.MitaRiaUseCaseFactory
import app.investments.InvestmentsFactory
import app.customer.provider.CustomerUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.goals.overview.UserGroupMemberAccountsPair
import app.goals.overview.DataHolder
import app.goals.overview.OverviewRefreshListener
import app.goals.overview.OverviewScreen
import savingsgoals.factory.SavingsGoalUseCaseFactory
import app.usergroup.UserGroupAccountUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory

class AllAccountsPresenter(
    view: OverviewScreen,
    private val customerRepository: CustomerUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentsFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val userGroupRepository: UserGroupUseCaseFactory,
    private val userGroupAccountRepository: UserGroupAccountUseCaseFactory,
    private val goalCollectionsRepository: MitaRiaUseCaseFactory
) : OverviewRefreshListener {
    /**
     * MainScope runs on the main dispatcher, so the onSuccess callback updates the view on the UI
     * thread.
     */
    private val scope = MainScope()
    private var loadJob: Job? = null
    /**
     * A nullable copy of the constructor view, cleared by detachView so that onRefresh can tell
     * the presenter has been detached.
     */
    private var view: OverviewScreen? = view

    init {
        loadData(view, false)
    }

    private fun loadData(view: OverviewScreen, refresh: Boolean) {
        // Cancelling first stops a load that is still pending from racing a newer one to update
        // the view.
        loadJob?.cancel()

        // A refresh shows the refresh indicator, which onSuccess clears again; the first load
        // hides the progress view instead.
        if (refresh) view.setRefreshing(true)
        else view.hideProgress()

        loadJob = scope.launch {
            val errorMessage = DialogMessage.ErrorMessage()
            // asyncHelper7 passes the seven block results to onSuccess in block order; block4
            // keeps only active accounts whose isTorrevikBank is false, and these become the
            // external accounts.
            asyncHelper7(
                block1 = {
                    val customerPreferences = customerRepository.createCustomerInfo()
                    val customerInfo = customerPreferences.getCustomerFromDisk()!!
                    if (!customerInfo.hasActiveCheckingAccount()) {
                        // Without an active checking account the pair carries null, and
                        // buildResult passes that null on as the DataHolder's account.
                        customerInfo to null
                    } else {
                        // The !! operators assume that an active checking account always has an
                        // account and an id; if either is missing, this block throws.
                        val accountId = customerInfo.accounts.checkingAccount!!.id!!
                        customerInfo to accountRepository.createAccountDetail(accountId).disk()
                    }
                },
                block2 = {
                    val syncUseCase = savingsGoalsRepository.syncSavingsGoals()
                    syncUseCase.getAllFromDisk()
                },
                block3 = {
                    val goals = investmentRepository.getInvestmentGoals()
                    goals.loadFromDisk()
                },
                block4 = {
                    accountRepository.createAccountList()
                        .disk()
                        .filter { !it.isTorrevikBank && it.isActive }
                },
                block5 = {
                    val groupUseCase = userGroupRepository.createGroupSyncUseCase()
                    groupUseCase.fetchFromDisk()
                },
                block6 = {
                    val accountsUseCase = userGroupAccountRepository.createAccountsUseCase()
                    accountsUseCase.disk()
                },
                block7 = {
                    val getMitaRiaUseCase = goalCollectionsRepository.getMitaRiaUseCase()
                    getMitaRiaUseCase.fetchGoalsOverview().overviews },
                onSuccess = { customerAndAccount, savingsGoals, investGoals, accounts, group, userGroupAccounts, goalCollections ->
                    view.setRefreshing(false)
                    view.showEmptyState()
                    view.showOverview(
                        buildResult(
                            savingsGoals,
                            investGoals,
                            customerAndAccount,
                            accounts,
                            group,
                            userGroupAccounts,
                            goalCollections
                        )
                    )
                },
                view = view,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * The running load captured its own view reference, so cancelling the job is what keeps it
     * from touching the screen.
     */
    override fun detachView() {
        view = null
        loadJob?.cancel()
        loadJob = null
    }

    override fun onRefresh() {
        // The local copy allows a smart cast, because the view property is mutable.
        val view = view
        if (view != null) {
            loadData(view, true)
        }
    }

    private fun buildResult(
        savingsGoals: List<SavingsGoal>,
        investGoals: List<InvestmentGoal>,
        customerInfoPair: Pair<CustomerInfo, Account?>,
        externalAccounts: List<Account>,
        userGroup: UserGroup?,
        userGroupAccounts: List<UserGroupAccount>,
        goalCollections: List<GoalsOverview>
    ): DataHolder {

        // Savings and investment goals are merged into one map keyed by goalId; associateBy keeps
        // the last entry, so on a duplicate id the investment goal wins.
        val goals = savingsGoals
            .plus(
                investGoals
            ).associateBy { it.goalId }

        val rewardCode = customerInfoPair.first
        val checkingAccount = customerInfoPair.second

        // Only the first group member is paired, together with the whole userGroupAccounts list; a
        // null group, a null member list or an empty member list gives null.
        val memberGroup = userGroup?.groupMembers?.firstOrNull()?.run {
            UserGroupMemberAccountsPair(this, userGroupAccounts)
        }

        return DataHolder(
            rewardCode,
            checkingAccount,
            externalAccounts,
            memberGroup,
            goals,
            goalCollections
        )
    }
}
