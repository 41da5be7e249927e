/*
 * Presents one user group's details. It loads the group, its sharable goals, the funding account
 * and the external account data into a State, then turns user actions into coroutines on a
 * main-thread scope: leaving, removing a member, inviting, uploading a photo, answering
 * invitations, and changing account or goal sharing. Most actions pair a suspend job class with a
 * result handler class from the bottom of this file, and both are passed to asyncHelper together
 * with the view. The first load starts in the constructor, and most members read state, so they
 * need that load finished. detachView cancels every tracked job and drops the view.
 */
package details.presenter

import accounts.factory.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import android.net.Uri
import com.torrevik.data.api.bodies.responses.InviteLinkResponse
import app.awaits.DialogMessage
import app.awaits.asyncHelper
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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import savingsgoals.factory.SavingsGoalUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import usergroup.ExternalAccountData
import usergroup.HeaderData
import usergroup.UserGroupScreen
import usergroup.UserGroupView
import usergroup.ViewData
import details.presenter.loadData as loadDataCoroutine

/**
 * Receives the view and the use-case factories. The job and handler classes below reach into the
 * presenter's internal members, so those members are the surface those classes depend on.
 */
class DetailsPresenter(
    view: UserGroupView,
    internal val userGroupRepository: UserGroupUseCaseFactory,
    internal val userRepository: UserUseCaseFactory,
    internal val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    internal val investmentRepository: InvestmentsFactory,
    internal val accountRepository: AccountUseCaseFactory,
    internal val tracking: AnalyticsTracker,
    internal var showTakePhotoDialog: Boolean
) : UserGroupScreen {
    /**
     * Nullable so detachView can drop it. Calls through view?. then do nothing, but the jobs that
     * use view!! throw if they run after detach.
     */
    internal var view: UserGroupView? = view
    /**
     * MainScope combines a SupervisorJob with the main dispatcher, so each launch below starts on
     * the main thread, and one failed job does not cancel its siblings.
     */
    private val scope = MainScope()

    /**
     * Snapshot that the handlers redraw from. The setters look up externalAccountData with
     * getValue, so any account the user can toggle must have an entry in that map.
     */
    internal data class State(
        val userGroup: UserGroup,
        val sharedGoalIds: List<GoalId>,
        val sharableGoals: List<Goal>,
        val fundingAccount: Account,
        val externalAccountData: Map<Id.AccountId, ExternalAccountData>
    )

    internal data class MelnoFenData(
        val userGroup: UserGroup,
        val sharableGoals: List<Goal>,
        val fundingAccount: Account,
        val externalAccountData: Map<Id.AccountId, ExternalAccountData>
    )

    /**
     * Set only by buildState. Members that read it before the first load finishes throw
     * UninitializedPropertyAccessException; only showAddPhotoHint and leaveGroup check
     * isInitialized first.
     */
    internal lateinit var state: State
    /**
     * Each action keeps its own job. Before relaunching, it cancels the earlier run of that same
     * action, so a repeated tap replaces the first run, while different actions may still overlap.
     */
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
        // Starts the first load as soon as the presenter is built, so state stays uninitialized
        // until that coroutine reaches buildState.
        loadData(false)
    }

    override fun onRefresh() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // Cancelling first means a refresh supersedes a load still in flight, so two loads never
        // race to write state.
        refreshJob?.cancel()
        // loadDataCoroutine is the package-level loadData imported under an alias, so this call
        // does not recurse into this private method.
        refreshJob = scope.launch { loadDataCoroutine(isRefresh) }
    }

    private suspend fun getUpdateGoalSettings(
        goalSettings: List<SharedSavingsGoalSettings>,
        investmentGoalSettings: List<SharedInvestmentGoalSettings>
    ): Pair<UserGroup, List<Goal>> {
        val group = state.userGroup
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
        return getUserGroupAndSharableGoals()
    }

    internal suspend fun getUserGroupAndSharableGoals(): Pair<UserGroup, List<Goal>> {
        // fetchFromApi may return null, and the !! turns that into a failure of the calling
        // coroutine.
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
        // Method calls bind tighter than +, so each filter applies only to its own list before the
        // two are joined. distinct then drops a goal that appears both among the sharable ids and
        // among the group's own, and the result is ordered with GoalTitleComparator.
        return Pair(userGroup, sharableGoals.distinct().sortedWith(GoalTitleComparator()))
    }

    private suspend fun sharableGoalIds() =
        userGroupRepository.createSharableGoalsUseCase().fetchGoalIds()

    /**
     * Keeps only the savings ids. The investment ids go to investmentRepository instead.
     */
    private fun List<GoalId>.filterSavingsGoalIds() =
        filterIsInstance<GoalId.SavingsGoalId>().toList()

    private fun List<GoalId>.filterInvestmentGoalIds() =
        filterIsInstance<GoalId.InvestmentGoalId>().toList()

    private suspend fun userGroup() =
        userGroupRepository.createGroupSyncUseCase().fetchFromApi()

    private fun updateAccountSettings(
        spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
        fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
        externalAccounts: List<UserGroupSettings.ExternalAccountSettings>
    ) {
        // Account-setting changes share one job, so a new toggle cancels an unfinished update of
        // any spending or funding setting.
        accountSettingsJob?.cancel()
        accountSettingsJob = scope.launch {
            // Every caller fills in exactly one of spendingAccountSettings or
            // fundingAccountSettings and passes null for the other. AccountSettingsUpdateObserver
            // also receives fundingAccountSettings.
            asyncHelper(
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
        // External-account toggles share one job, so a new toggle cancels the previous, unfinished
        // one.
        externalAccountsJob?.cancel()
        externalAccountsJob = scope.launch {
            asyncHelper(
                ExternalAccountsLoadCoroutine(this@DetailsPresenter, externalAccounts),
                ExternalAccountsObserver(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    internal fun buildState(
        userGroup: UserGroup,
        sharableGoals: List<Goal>,
        fundingAccount: Account,
        externalAccountData: Map<Id.AccountId, ExternalAccountData>
    ) {
        // sharedGoalIds lists the albeTor ids first and then the shared investment goal ids. For
        // example, two savings ids and one investment id give a list of three in that order.
        // updateState does not recompute this list.
        state = State(
            userGroup,
            sharedGoalIds = userGroup.albeTor.map { it } + userGroup.sharedInvestmentGoals.map { it },
            sharableGoals,
            fundingAccount,
            externalAccountData
        )
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun showSharableGoalCount() {
        // Reads state directly, so calling this before the first load has finished throws.
        view?.showCount(state.sharableGoals.size)
    }

    override fun showAddPhotoHint() {
        if (!this::state.isInitialized) return
        // Calls the view when the profile has no avatar URL, whether it is null or empty.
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

    /**
     * Builds a new settings entry from the account id and the fixed flags true and false instead
     * of copying stored settings. It does not read state at all.
     */
    override fun shareAccountBalance(account: Account) {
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

    override fun leaveGroup() {
        leaveJob?.cancel()
        leaveJob = scope.launch {
            // Nothing to leave before the group has been loaded
            if (!this@DetailsPresenter::state.isInitialized) return@launch
            // checkAdminStatus receives whether the user is an ADMIN member, and the group is left
            // only when it returns true. With no view the comparison is false, so nothing happens.
            if (view?.checkAdminStatus(state.userGroup.userProfile.role == UserGroupMember.Role.ADMIN) == true) {
                asyncHelper(
                    LeaveGroupSuspend(this@DetailsPresenter),
                    LeaveGroupHandler(this@DetailsPresenter),
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
                )
            }
        }
    }

    /**
     * The job reads the group from disk, asks the view for confirmation and may return null.
     * GroupUpdateObserver receives that result.
     */
    override fun removeMember() {
        removeMemberJob?.cancel()
        removeMemberJob = scope.launch {
            asyncHelper(
                RemoveMemberSuspend(this@DetailsPresenter),
                GroupUpdateObserver(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun showLoadingMessage() {
        view?.showLoadingDialog()
    }

    /**
     * The link comes from the group stored on disk, not from state, so this works even before the
     * first load finishes.
     */
    override fun shareInviteLink() {
        inviteJob?.cancel()
        inviteJob = scope.launch {
            asyncHelper(
                InviteLinkSuspend(this@DetailsPresenter),
                InviteLinkHandler(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    /**
     * Photo uploads share one job, so picking a second file cancels the upload of the first.
     */
    override fun uploadPhoto(file: File) {
        profilePictureJob?.cancel()
        profilePictureJob = scope.launch {
            asyncHelper(
                ProfilePictureUploadSuspend(this@DetailsPresenter, file),
                ProfilePictureUpdateHandler(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    /**
     * Copies the stored funding settings and sends them with accountId set to null. The !! throws
     * when the profile has no funding account settings.
     */
    override fun setFundingTransactionsShared(viewTransactions: Boolean) {
        updateAccountSettings(
            null,
            fundingAccountSettings = state.userGroup.userProfile.settings.fundingAccount!!.copy(
                accountId = null,
                viewTransactions = viewTransactions
            ),
            externalAccounts = listOf()
        )
    }

    override fun showSavedMessage() {
        view?.showSnackbar()
    }

    /**
     * Changes only allowDeposit and keeps every other spending flag. The !! throws when the
     * profile has no spending account settings.
     */
    override fun setSpendingDepositAllowed(isEditable: Boolean) {
        updateAccountSettings(
            spendingAccountSettings = state.userGroup.userProfile.settings.spendingAccount!!.copy(
                allowDeposit = isEditable
            ), fundingAccountSettings = null, externalAccounts = listOf()
        )
    }

    override fun setSpendingBalanceShared(enabled: Boolean) {
        // Turning balance sharing off also clears viewTransactions. Turning it on keeps the earlier value:
        // true stays true and false stays false.
        updateAccountSettings(
            spendingAccountSettings = state.userGroup.userProfile.settings.spendingAccount!!.copy(
                viewBalance = enabled,
                viewTransactions = state.userGroup.userProfile.settings.spendingAccount!!.viewTransactions && enabled
            ),
            fundingAccountSettings = null,
            externalAccounts = listOf()
        )
    }

    override fun setAccountBalanceShared(accountId: Id.AccountId, isLinked: Boolean) {
        // getValue throws NoSuchElementException when the account is missing from
        // externalAccountData.
        val linkedAccountSettings = state.externalAccountData.getValue(accountId).settings
        // Same rule as for the spending balance. Stored viewTransactions true and isLinked false
        // send false, and isLinked true keeps the stored value.
        updateExternalAccounts(
            listOf(
                linkedAccountSettings.copy(
                    viewBalance = isLinked,
                    viewTransactions = linkedAccountSettings.viewTransactions && isLinked
                )
            )
        )
    }

    /**
     * Changes only viewTransactions, so this can turn transactions on while the balance stays
     * hidden.
     */
    override fun setAccountTransactionsShared(accountId: Id.AccountId, isSelected: Boolean) {
        val accountSettings = state.externalAccountData.getValue(accountId).settings
        updateExternalAccounts(
            listOf(
                accountSettings.copy(viewTransactions = isSelected)
            )
        )
    }

    override fun showImage(uri: Uri) {
        view?.showPhoto(uri)
    }

    override fun setFundingBalanceShared(checked: Boolean) {
        // The copy arguments are positional. Whatever the stored viewTransactions is,
        // checked=false makes the third argument false.
        val fundingAccount = state.userGroup.userProfile.settings.fundingAccount!!
        updateAccountSettings(null, fundingAccount.copy(
            null,
            checked,
            fundingAccount.viewTransactions && checked
        ), externalAccounts = listOf())
    }

    /**
     * Changes only viewTransactions and leaves viewBalance as stored.
     */
    override fun setSpendingTransactionsShared(visible: Boolean) {
        updateAccountSettings(
            spendingAccountSettings = state.userGroup.userProfile.settings.spendingAccount!!.copy(
                viewTransactions = visible
            ), fundingAccountSettings = null, externalAccounts = listOf()
        )
    }

    override fun showContent() {
        view?.showSaving()
    }

    override fun approvePendingInvitation() {
        approveInvitationJob?.cancel()
        approveInvitationJob = scope.launch {
            // Passes a lambda instead of a job class. The approval itself happens in
            // approveInvitation, and ApproveInvitationSuccessAction receives its result.
            asyncHelper(
                { approveInvitation() },
                ApproveInvitationSuccessAction(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun declinePendingInvitation() {
        rejectInvitationJob?.cancel()
        rejectInvitationJob = scope.launch {
            asyncHelper(
                RejectInvitationSuspend(this@DetailsPresenter),
                RejectInvitationHandler(this@DetailsPresenter),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage(),
                view = view
            )
        }
    }

    override fun setGoalShared(id: GoalId, isSelected: Boolean) {
        // Exactly one list gets a single entry and the other stays empty. The when has no else, so
        // the compiler makes it cover every GoalId subtype.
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

        // Sharing and unsharing use one job slot, so any new goal toggle cancels the previous one,
        // whichever direction it was.
        goalSwitchJob?.cancel()
        if (isSelected) {
            // Sharing a goal runs goalSwitch directly, with no confirmation step in this branch.
            goalSwitchJob = scope.launch {
                asyncHelper(
                    { goalSwitch(goalSettings, investmentGoalSettings) },
                    GoalSwitchResultAction(this@DetailsPresenter),
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
                )
            }
        } else {
            // Unsharing goes through GoalSwitchSuspend, which asks the user to confirm.
            // CancellationFilter keeps a cancelled run from reaching the error handling as an
            // error.
            goalSwitchJob = scope.launch {
                asyncHelper(
                    GoalSwitchSuspend(
                        id,
                        this@DetailsPresenter,
                        goalSettings,
                        investmentGoalSettings
                    ),
                    GoalSwitchResultHandler(this@DetailsPresenter),
                    catchBlock = CancellationFilter,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
                )
            }
        }
    }

    /**
     * Reads the copy stored on disk rather than calling the API, and returns null when nothing is
     * stored.
     */
    internal suspend fun resumeFetchUserGroup(): UserGroup? =
        userGroupRepository.createGroupSyncUseCase().fetchFromDisk()

    /**
     * Fetches the user group together with all non-shared savings and investment goals,
     * leaving out the goals of [s] and [i].
     */
    internal suspend fun resumeGetUpdateGoalSettings(
        s: List<SharedSavingsGoalSettings>,
        i: List<SharedInvestmentGoalSettings>
    ): Pair<UserGroup, List<Goal>> {
        // The !! fails the job when no group is stored on disk.
        val userGroup = resumeFetchUserGroup()!!
        val allGoals = coroutineScope {
            val goals = mutableListOf<Goal>()

            // onFailure rethrows, so a failed savings fetch fails the whole coroutineScope instead
            // of giving an empty list.
            val savingsGoal = async {
                runCatching { savingsGoalsRepository.syncSavingsGoals().getAllFromApi() }
                    .onFailure{ throw it
                    }.getOrElse { listOf() }
            }
            // Awaiting here before the investment async is created means the investment fetch
            // starts only after the savings fetch has finished.
            savingsGoal.await().let {
                goals.addAll(it)
            }

            val investmentGoal = async {
                runCatching { investmentRepository.getInvestmentGoals().loadFromApi() }
                    .onFailure{ throw it
                    }.getOrElse { listOf() }
            }
            investmentGoal.await().let {
                goals.addAll(it)
            }

            // Collects every goal id named in either settings list, whether the entry shares or
            // unshares the goal.
            var listOfGoalIds: List<GoalId> = i.map { it.goalId }
            listOfGoalIds = listOfGoalIds.plus(s.map { it.goalId })

            // For example, unsharing savings goal S1 gives s=[S1] and i=[], so S1 is removed and
            // every other fetched goal stays. No status filter is applied here.
            goals.removeAll { listOfGoalIds.contains(it.goalId) }
            goals
        }

        return userGroup to allGoals
    }

    internal fun updateState(
        userGroup: UserGroup,
        sharableGoals: List<Goal>,
        fundingAccount: Account?,
        externalAccountsData: Map<Id.AccountId, ExternalAccountData>
    ) {
        // A null fundingAccount keeps the current one, while externalAccountsData replaces the
        // whole map. state.copy needs state to be initialized already, and sharedGoalIds keeps its
        // value from the last buildState.
        state = state.copy(
            userGroup = userGroup,
            sharableGoals = sharableGoals,
            fundingAccount = fundingAccount?:state.fundingAccount,
            externalAccountData = externalAccountsData )
    }

    /**
     * Cancels and clears each tracked job and then the view. scope itself is not cancelled here.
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

/**
 * Loads the invite link of the group stored on disk; the !! fails the job when nothing is stored.
 */
internal class InviteLinkSuspend(private val presenter: DetailsPresenter) : suspend () -> InviteLinkResponse {
    /**
     * The !! throws when nothing is stored, and that fails the job.
     */
    override suspend fun invoke(): InviteLinkResponse {
        val userGroup = presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()!!
        return presenter.userGroupRepository.createInviteLinkUseCase(groupId = userGroup.groupId).getInviteLink()
    }
}

internal class InviteLinkHandler(private val presenter: DetailsPresenter) : (InviteLinkResponse) -> Unit {
    /**
     * Logs the sent invite first and then hands inviteCopy from the response to the view.
     */
    override fun invoke(response: InviteLinkResponse) {
        presenter.tracking.logMelnoFenInviteSent()
        presenter.view?.showMessage(response.inviteCopy)
    }
}

internal class LeaveGroupSuspend(private val presenter: DetailsPresenter) : suspend () -> Unit {
    override suspend fun invoke() {
        // Uses the group id held in state. leaveGroup runs this job only after checking that state
        // is initialized.
        presenter.userGroupRepository.createLeaveGroupUseCase(presenter.state.userGroup.groupId).leave()
    }
}

internal class LeaveGroupHandler(private val presenter: DetailsPresenter) : (Unit) -> Unit {
    /**
     * After a successful leave the screen is closed; the result carries nothing to show.
     */
    override fun invoke(unit: Unit) {
        presenter.view?.finishActivity()
    }
}

/**
 * Only the first member is offered for removal; first() throws if the group has no members.
 * Nothing is removed unless the user confirms, and the result is then null.
 */
internal class RemoveMemberSuspend(private val presenter: DetailsPresenter) : suspend () -> UserGroup? {
    override suspend fun invoke(): UserGroup? {
        // Reads the group from disk rather than state. The !! throws when nothing is stored.
        val userGroup = presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()!!
        val member = userGroup.groupMembers.first()
        // view!! throws if the view was detached while the job was running. removeMember receives
        // the member's first name and returns whether the user confirmed.
        return if (!presenter.view!!.removeMember(member.firstName)) {
            null
        } else {
            // The completion is tracked only after removeUser has returned, so a failed removal is
            // not tracked.
            presenter.userGroupRepository.createMemberRemoveUseCase(
                groupId = userGroup.groupId,
                userId = member.id
            ).removeUser().also { presenter.tracking.trackRemoveUserComplete() }
        }
    }
}

internal class ProfilePictureUploadSuspend(
    private val presenter: DetailsPresenter,
    private val file: File
) : suspend () -> UserGroup {
    /**
     * The upload runs first, and only then is the group read back from disk. The !! fails the job
     * when nothing is stored.
     */
    override suspend fun invoke(): UserGroup {
        presenter.userRepository.userPhotoUseCase(file).uploadAvatar()
        return presenter.resumeFetchUserGroup()!!
    }
}

internal class ProfilePictureUpdateHandler(private val presenter: DetailsPresenter) : (UserGroup) -> Unit {
    override fun invoke(userGroup: UserGroup) {
        // Only userGroup is replaced; the goals and account data in state stay as they were. This
        // throws if state was never initialized.
        presenter.state = presenter.state.copy(userGroup = userGroup)
        // The header shows the first pending invitation and the first member, or null for either
        // one when its list is empty.
        presenter.view?.showInvitation(HeaderData(
            userGroup.invitationsPendingApproval.firstOrNull(),
            userGroup.userProfile,
            userGroup.groupMembers.firstOrNull(),
            userGroup.created))
    }
}

/**
 * With no pending invitation the job returns null and the handler changes nothing.
 */
internal class RejectInvitationSuspend(private val presenter: DetailsPresenter) : suspend () -> UserGroup? {
    override suspend fun invoke(): UserGroup? {
        val state = presenter.state
        // Only the first pending invitation is declined, even when there are several.
        val invitation = state.userGroup.invitationsPendingApproval.firstOrNull() ?: return null
        return presenter.userGroupRepository.createInvitationDeclineUseCase(
            groupId = state.userGroup.groupId,
            invitationId = invitation.userGroupInvitationId
        ).reject()
    }
}

internal class RejectInvitationHandler(private val presenter: DetailsPresenter) : (UserGroup?) -> Unit {
    /**
     * Nothing is updated, logged or shown when the job returned null.
     */
    override fun invoke(group: UserGroup?) {
        if (group != null) {
            val state = presenter.state
            // Only the group changes, and the goals and account data are passed through from the
            // current state. The false flag passed to ViewData matches the value GoalSwitchSuspend
            // uses when a switch goes through.
            presenter.updateState(group, state.sharableGoals, state.fundingAccount, state.externalAccountData)
            presenter.tracking.logMelnoFenInviteDeclined()
            presenter.view?.showData(ViewData(group, state.sharableGoals, false))
            presenter.view?.showInvitation(HeaderData(
                group.invitationsPendingApproval.firstOrNull(),
                group.userProfile,
                group.groupMembers.firstOrNull(),
                group.created))
        }
    }
}

/**
 * Lets the user switch the goal they share with the group for the goal with [goalId]. The Boolean
 * of the result is true only when the user declined the switch.
 */
internal class GoalSwitchSuspend(
    private val goalId: GoalId,
    private val presenter: DetailsPresenter,
    private val savingsSettings: List<SharedSavingsGoalSettings>,
    private val investmentSettings: List<SharedInvestmentGoalSettings>
) : suspend () -> Triple<UserGroup, List<Goal>, Boolean> {
    override suspend fun invoke(): Triple<UserGroup, List<Goal>, Boolean> {
        // The goal is fetched from the API through the repository matching its id type. The !!
        // fails the job when no goal comes back.
        val goal: Goal = when (goalId) {
            is GoalId.SavingsGoalId -> presenter.savingsGoalsRepository.observeSavingsGoalState(goalId).getByIdFromApi()
            is GoalId.InvestmentGoalId -> presenter.investmentRepository.updateInvestmentGoal(goalId).api()
        }!!
        // the user has to confirm the switch before the goals are reloaded
        val confirmed = presenter.view!!.createGroup(goal.displayTitle, goal.displayImageUrl)
        return if (!confirmed) {
            // If the user declines, the job returns the goals and group already in state with
            // the flag set to true, so the handler still runs and redraws unchanged data.
            Triple(presenter.state.userGroup, presenter.state.sharableGoals, true)
        } else {
            // Only the goal settings are sent: both account settings are null and the external
            // list is empty.
            presenter.userGroupRepository.createGroupSettingsUseCase(
                presenter.state.userGroup.groupId,
                null,
                null,
                emptyList(),
                savingsSettings,
                investmentSettings
            ).updateSettings()
            // Reloads the group from disk and all goals from the API, minus the goals just
            // changed.
            val (userGroup, sharableGoals) = presenter.resumeGetUpdateGoalSettings(savingsSettings, investmentSettings)
            Triple(userGroup, sharableGoals, false)
        }
    }
}

internal class GoalSwitchResultHandler(private val presenter: DetailsPresenter) : (Triple<UserGroup, List<Goal>, Boolean>) -> Unit {
    override fun invoke(result: Triple<UserGroup, List<Goal>, Boolean>) {
        // The third value is the declined flag from GoalSwitchSuspend and goes to ViewData
        // unchanged.
        val (userGroup, sharableGoals, opIsCanceled) = result
        val state = presenter.state
        // Keeps the current funding account and external account data, and only the group and the
        // goals are replaced.
        presenter.updateState(userGroup, sharableGoals, state.fundingAccount, state.externalAccountData)
        presenter.view?.showData(ViewData(userGroup, sharableGoals, opIsCanceled))
    }
}

/**
 * Drops a cancellation, so a cancelled job shows no error; any other error is handed on.
 */
internal object CancellationFilter : (Throwable) -> Throwable? {
    /**
     * kotlinx.coroutines' CancellationException is an alias of this java.util.concurrent class on
     * the JVM, so cancelled coroutine jobs match this check.
     */
    override fun invoke(error: Throwable): Throwable? = if (error is CancellationException) null else error
}
