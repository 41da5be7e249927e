package details.presenter

import accounts.factory.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import android.net.Uri
import app.awaits.DialogMessage
import awaits.asyncHelperWithDefaults
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.UserGroupSettings
import com.torrevik.data.models.base.Goal
import app.usergroup.UserGroupUseCaseFactory
import app.investments.InvestmentsFactory
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import savingsgoals.factory.SavingsGoalUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import usergroup.ExternalAccountData
import usergroup.UserGroupScreen
import usergroup.UserGroupView

class DetailsPresenter(
    view: UserGroupView,
    private val userGroupRepository: UserGroupUseCaseFactory,
    private val userRepository: UserUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentsFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val tracking: AnalyticsTracker,
    private var showTakePhotoDialog: Boolean
) : UserGroupScreen {
    /**
     * Held as nullable so detachView can drop it; every call into the view goes through ?. and
     * does nothing once detached.
     */
    private var view: UserGroupView? = view
    /**
     * Coroutines launched here start on the main dispatcher. The scope itself is never cancelled;
     * detachView cancels the jobs one by one instead.
     */
    private val scope = MainScope()

    private data class State(
        val userGroup: UserGroup,
        val sharedGoalIds: List<GoalId>,
        val sharableGoals: List<Goal>,
        val fundingAccount: Account,
        val externalAccountData: Map<Id.AccountId, ExternalAccountData>
    )

    private data class MelnoFenData(
        val userGroup: UserGroup,
        val sharableGoals: List<Goal>,
        val fundingAccount: Account,
        val externalAccountData: Map<Id.AccountId, ExternalAccountData>
    )

    /**
     * Set only by buildState. Members that read it before the first load finishes throw
     * UninitializedPropertyAccessException; only showNoAccounts and showPermissionError check
     * isInitialized first.
     */
    private lateinit var state: State
    private var refreshJob: Job? = null
    private var leaveJob: Job? = null
    private var removeMemberJob: Job? = null
    private var inviteJob: Job? = null
    private var accountSettingsJob: Job? = null
    private var goalSwitchJob: Job? = null
    private var approveInvitationJob: Job? = null
    private var rejectInvitationJob: Job? = null
    private var profilePictureJob: Job? = null
    private var externalAccountsJob: Job? = null

    init {
        // The first load starts as soon as the presenter is built and is not flagged as a refresh.
        loadData(false)
    }

    override fun onRefresh() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // Cancelling the earlier load means only the newest load can finish and write the results.
        refreshJob?.cancel()
        refreshJob = scope.launch(block = LoadDataCoroutine(isRefresh, this))
    }

    private suspend fun getUpdateGoalSettings(
        goalSettings: List<SharedSavingsGoalSettings>,
        investmentGoalSettings: List<SharedInvestmentGoalSettings>
    ): Pair<UserGroup, List<Goal>> {
        // Reads state, so this must only run after a load has finished.
        val group = state.userGroup
        // Only the group id and the goal settings are passed; the other settings arguments stay
        // null or empty.
        val userGroupSettingsUseCase =
            userGroupRepository.createGroupSettingsUseCase(
                group.groupId,
                null,
                null,
                emptyList(),
                goalSettings,
                investmentGoalSettings
            )
        userGroupSettingsUseCase.updateSettings()
        // Fetches again after the update so the caller gets the group and goals as they are after
        // the save.
        return getUserGroupAndSharableGoals()
    }

    private suspend fun getUserGroupAndSharableGoals(): Pair<UserGroup, List<Goal>> {
        // Throws NullPointerException if no group is returned.
        val userGroup = userGroup()!!
        val sharableGoalIds = sharableGoalIds()
        // Only active goals, from the user's own and the group's shared ones
        val sharableGoals =
            savingsGoalsRepository.observeSavingsGoals(sharableGoalIds.filterSavingsGoalIds() + userGroup.albeTor)
                .loadFromDisk().filter {
                    it.status == SavingsGoal.Status.ACTIVE
                } + investmentRepository.getGoalsByIds(sharableGoalIds.filterInvestmentGoalIds() + userGroup.sharedInvestmentGoals)
                .loadFromDisk().filter {
                    it.status == InvestmentGoal.Status.ACTIVE
                }
        // The user's ids and the group's shared ids can overlap, so equal goals are removed before
        // sorting by GoalTitleComparator. Savings goals come before investment goals until the
        // sort.
        return Pair(userGroup, sharableGoals.distinct().sortedWith(GoalTitleComparator()))
    }

    private suspend fun sharableGoalIds() =
        userGroupRepository.createGroupListUseCase().getAll()

    private fun List<GoalId>.filterSavingsGoalIds() =
        filterIsInstance<GoalId.SavingsGoalId>().toList()

    private fun List<GoalId>.filterInvestmentGoalIds() =
        filterIsInstance<GoalId.InvestmentGoalId>().toList()

    private suspend fun userGroup() =
        userGroupRepository.createGroupSyncUseCase().getUserGroup()

    private fun updateAccountSettings(
        spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
        fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
        externalAccounts: List<UserGroupSettings.ExternalAccountSettings>
    ) {
        accountSettingsJob?.cancel()
        // Cancelling the earlier update first means only the latest settings change is left
        // running.
        accountSettingsJob = scope.launch {
            asyncHelperWithDefaults(
                UpdateAccountSettingsCoroutine(
                    this@DetailsPresenter,
                    spendingAccountSettings,
                    fundingAccountSettings,
                    externalAccounts
                ),
                AccountSettingsUpdateObserver(this@DetailsPresenter, fundingAccountSettings),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    private fun updateExternalAccounts(
        externalAccounts: List<UserGroupSettings.ExternalAccountSettings>
    ) {
        externalAccountsJob?.cancel()
        externalAccountsJob = scope.launch {
            asyncHelperWithDefaults(
                ExternalAccountsLoadCoroutine(this@DetailsPresenter, externalAccounts),
                ExternalAccountsObserver(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    private fun buildState(
        userGroup: UserGroup,
        sharableGoals: List<Goal>,
        fundingAccount: Account,
        externalAccountData: Map<Id.AccountId, ExternalAccountData>
    ) {
        // sharedGoalIds lists savings goal ids first, then investment goal ids.
        state = State(
            userGroup,
            sharedGoalIds = userGroup.albeTor.map { it } + userGroup.sharedInvestmentGoals.map { it },
            sharableGoals,
            fundingAccount,
            externalAccountData
        )
    }

    override fun showRetry() {
        view?.hideKeyboard()
    }

    override fun showNetworkError() {
        view?.showCount(state.sharableGoals.size)
    }

    override fun showNoAccounts() {
        // Does nothing until a load has filled state.
        if (!this::state.isInitialized) return
        if (state.userGroup.userProfile.avatarUrl.isNullOrEmpty()) {
            view?.showNoNetwork()
        }
    }

    override fun showWarning() {
        view?.showRetryPrompt()
    }

    override fun showEmptyState() {
        view?.showEmptyView()
    }

    override fun showAccount(account: Account) {
        updateExternalAccounts(
            listOf(
                UserGroupSettings.ExternalAccountSettings(
                    account.id,
                    true,
                    false
                )
            )
        )
    }

    override fun showConfirmation() {
        view?.showCompleted()
    }

    override fun showPermissionError() {
        leaveJob?.cancel()
        leaveJob = scope.launch {
            // Nothing to leave before the group has been loaded
            if (!this@DetailsPresenter::state.isInitialized) return@launch
            // A null result from the alert (no view attached) counts as a refusal, so the leave
            // only runs on an explicit true.
            if (view?.showAdminAlert(state.userGroup.userProfile.role == UserGroupMember.Role.ADMIN) == true) {
                asyncHelperWithDefaults(
                    LeaveGroupSuspend(this@DetailsPresenter),
                    LeaveGroupHandler(this@DetailsPresenter),
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
                )
            }
        }
    }

    override fun showSuccess() {
        removeMemberJob?.cancel()
        removeMemberJob = scope.launch {
            asyncHelperWithDefaults(
                RemoveMemberSuspend(this@DetailsPresenter),
                GroupUpdateObserver(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun finishScreen() {
        view?.showLoadingDialog()
    }

    override fun navigateBack() {
        inviteJob?.cancel()
        inviteJob = scope.launch {
            asyncHelperWithDefaults(
                InviteLinkSuspend(this@DetailsPresenter),
                InviteLinkHandler(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun uploadPhoto(file: File) {
        profilePictureJob?.cancel()
        profilePictureJob = scope.launch {
            asyncHelperWithDefaults(
                ProfilePictureUploadSuspend(this@DetailsPresenter, file),
                ProfilePictureUpdateHandler(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun setFundingAccountVisible(viewTransactions: Boolean) {
        updateAccountSettings(
            null,
            fundingAccountSettings = state.userGroup.userProfile.settings.fundingAccount!!.copy(
                accountId = null,
                viewTransactions = viewTransactions
            ),
            externalAccounts = listOf()
        )
    }

    override fun showDeleteDialog() {
        view?.dismissDialog()
    }

    override fun setEditable(isEditable: Boolean) {
        updateAccountSettings(
            spendingAccountSettings = state.userGroup.userProfile.settings.spendingAccount!!.copy(
                editable = isEditable
            ), fundingAccountSettings = null, externalAccounts = listOf()
        )
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        // Turning swipe off also clears viewTransactions. Turning it on keeps the earlier value:
        // true stays true and false stays false.
        updateAccountSettings(
            spendingAccountSettings = state.userGroup.userProfile.settings.spendingAccount!!.copy(
                swipeEnabled = enabled,
                viewTransactions = state.userGroup.userProfile.settings.spendingAccount!!.viewTransactions && enabled
            ),
            fundingAccountSettings = null,
            externalAccounts = listOf()
        )
    }

    override fun setAccountLinked(accountId: Id.AccountId, isLinked: Boolean) {
        // getValue throws NoSuchElementException if the id is not in externalAccountData.
        val linkedAccountSettings = state.externalAccountData.getValue(accountId).settings
        // Unlinking also clears viewTransactions. Linking keeps the earlier value.
        updateExternalAccounts(
            listOf(
                linkedAccountSettings.copy(
                    linked = isLinked,
                    viewTransactions = linkedAccountSettings.viewTransactions && isLinked
                )
            )
        )
    }

    override fun setAccountSelected(accountId: Id.AccountId, isSelected: Boolean) {
        // getValue throws NoSuchElementException for an unknown account id.
        val accountSettings = state.externalAccountData.getValue(accountId).settings
        updateExternalAccounts(
            listOf(
                accountSettings.copy(viewTransactions = isSelected)
            )
        )
    }

    override fun showPhoto(uri: Uri) {
        view?.showPhoto(uri)
    }

    override fun setChecked(checked: Boolean) {
        val fundingAccount = state.userGroup.userProfile.settings.fundingAccount!!
        // The third argument is the current viewTransactions ANDed with checked, so unchecking
        // forces it to false.
        updateAccountSettings(null, fundingAccount.copy(
            null,
            checked,
            fundingAccount.viewTransactions && checked
        ), externalAccounts = listOf())
    }

    override fun setVisible(visible: Boolean) {
        updateAccountSettings(
            spendingAccountSettings = state.userGroup.userProfile.settings.spendingAccount!!.copy(
                viewTransactions = visible
            ), fundingAccountSettings = null, externalAccounts = listOf()
        )
    }

    override fun showContent() {
        view?.showSaving()
    }

    override fun showProgress() {
        approveInvitationJob?.cancel()
        approveInvitationJob = scope.launch {
            asyncHelperWithDefaults(
                ApproveInvitationCoroutine(this@DetailsPresenter),
                ApproveInvitationSuccessAction(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun hideProgress() {
        rejectInvitationJob?.cancel()
        rejectInvitationJob = scope.launch {
            asyncHelperWithDefaults(
                RejectInvitationSuspend(this@DetailsPresenter),
                RejectInvitationHandler(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun setGoalSelected(id: GoalId, isSelected: Boolean) {
        // The result of the when is used as a value, so it must cover every GoalId subtype.
        // Exactly one of the two lists holds the single setting and the other is empty.
        val (goalSettings, investmentGoalSettings) = when (id) {
            is GoalId.SavingsGoalId -> Pair(
                listOf(SharedSavingsGoalSettings(id, isSelected)),
                emptyList<SharedInvestmentGoalSettings>()
            )
            is GoalId.InvestmentGoalId -> Pair(
                emptyList<SharedSavingsGoalSettings>(),
                listOf(SharedInvestmentGoalSettings(id, isSelected))
            )
        }

        // Cancelled before either branch, so a quick select and deselect of goals leaves only the
        // last change running.
        goalSwitchJob?.cancel()
        if (isSelected) {
            goalSwitchJob = scope.launch {
                asyncHelperWithDefaults(
                    GoalSwitchCoroutine(
                        this@DetailsPresenter,
                        goalSettings,
                        investmentGoalSettings
                    ),
                    GoalSwitchResultAction(this@DetailsPresenter),
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
                )
            }
        } else {
            // The deselect path also passes the goal id and uses CancellationFilter as its
            // onCancel; the select path does neither.
            goalSwitchJob = scope.launch {
                asyncHelperWithDefaults(
                    GoalSwitchSuspend(
                        id,
                        this@DetailsPresenter,
                        goalSettings,
                        investmentGoalSettings
                    ),
                    GoalSwitchResultHandler(this@DetailsPresenter),
                    onCancel = CancellationFilter,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
                )
            }
        }
    }

    /**
     * Cancels every job and only then drops the view, so results still in flight never reach a
     * detached view. The scope stays active, so later calls can still launch, but they run with no
     * view.
     */
    override fun detachView() {
        refreshJob?.cancel()
        refreshJob = null
        leaveJob?.cancel()
        leaveJob = null
        removeMemberJob?.cancel()
        removeMemberJob = null
        inviteJob?.cancel()
        inviteJob = null
        accountSettingsJob?.cancel()
        accountSettingsJob = null
        goalSwitchJob?.cancel()
        goalSwitchJob = null
        approveInvitationJob?.cancel()
        approveInvitationJob = null
        rejectInvitationJob?.cancel()
        rejectInvitationJob = null
        profilePictureJob?.cancel()
        profilePictureJob = null
        externalAccountsJob?.cancel()
        externalAccountsJob = null
        view = null
    }
}
