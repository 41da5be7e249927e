package details.presenter

import com.torrevik.data.api.bodies.responses.InviteLinkResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupInvitation
import com.torrevik.data.models.base.Goal
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import usergroup.DetailsView
import usergroup.HeaderData
import usergroup.ViewData

/**
 * Presenter of the [DetailsView] of a user group.
 */
open class DetailsPresenter : BasePresenter<DetailsView>() {

    private val tracking = DetailsTracking()
    private val savingsGoalsRepository: SavingsGoalsNonCoreRepository = torrevikApi.savingsGoalsNonCoreRepository
    private val investmentRepository: InvestmentRepository = torrevikApi.investmentRepository
    private val userRepository: UserRepository = torrevikApi.userRepository
    private val userGroupRepository = torrevikApi.userGroupRepository

    /**
     * Handlers that read state throw if it has not been assigned yet; updateState and the success
     * blocks only copy it, so it must already hold a value.
     */
    private lateinit var state: DetailsState

    /**
     * Lets the user switch the goal they share with the group for the goal with [goalId].
     */
    fun onGoalSwitchClicked(
        goalId: GoalId,
        savingsSettings: List<SharedSavingsGoalSettings>,
        investmentSettings: List<SharedInvestmentGoalSettings>
    ) {
        // The Boolean is true only when the user declined the switch.
        jobRequest<Triple<UserGroup, List<Goal>, Boolean>> {
            // The !! fails the job if the goal cannot be loaded, before any confirmation is shown.
            val goal: Goal = when (goalId) {
                is GoalId.SavingsGoalId -> savingsGoalsRepository.byId(goalId).getByIdFromApi()
                is GoalId.InvestmentGoalId -> investmentRepository.byId(goalId).api()
            }!!
            // the user has to confirm the switch before the goals are reloaded
            val confirmed = view!!.confirmGoalSwitch(goal.displayTitle, goal.displayImageUrl)
            if (!confirmed) {
                // If the user declines, the job returns the goals and group already in state with
                // the flag set to true, so the success block still runs and redraws unchanged
                // data.
                Triple(state.userGroup, state.sharableGoals, true)
            } else {
                val (userGroup, sharableGoals) = resumeGetUpdateGoalSettings(savingsSettings, investmentSettings)
                Triple(userGroup, sharableGoals, false)
            }
        }
            .success { (userGroup, sharableGoals, opIsCanceled) ->
                updateState(userGroup, sharableGoals, state.fundingAccount, state.externalAccountData)
                view?.showData(ViewData(userGroup, sharableGoals, opIsCanceled))
            }
            .error { if (it is CancellationException) null else it }
            .attach()
    }

    fun onInvite() {
        jobRequest<InviteLinkResponse> {
            // The group is read from the disk copy, not from state; the !! fails the job when
            // nothing is stored.
            val userGroup = userGroupRepository.createGroupSyncUseCase().fetchFromDisk()!!
            userGroupRepository.createGroupMembersUseCase(userGroupId = userGroup.groupId).getInviteLink()
        }
            .success {
                tracking.onInviteLinkLoaded()
                view?.showMessage(it.inviteCopy)
            }
            .attach()
    }

    fun onLeave() {
        jobRequest<Unit> {
            userGroupRepository.createGroupDetailUseCase(state.userGroup.groupId).leave()
        }
            .success {
                view?.finishActivity()
            }
            .attach()
    }

    fun onNewProfilePicture(file: File) {
        jobRequest<UserGroup> {
            // The upload finishes before the group is read again.
            userRepository.avatarUploadBuilder(file).uploadAvatar()
            resumeFetchUserGroup()!!
        }
            .success { userGroup ->
                state = state.copy(userGroup = userGroup)
                // The header shows only the first pending invitation and the first member.
                view?.showInvitation(HeaderData(
                    userGroup.invitationsPendingApproval.firstOrNull(),
                    userGroup.userProfile,
                    userGroup.groupMembers.firstOrNull(),
                    userGroup.created))
            }
            .attach()
    }

    fun onRejectInvitationClick() {
        jobRequest<UserGroup?> {
            // With no pending invitation the job returns null and the success block changes
            // nothing.
            val invitation = state.userGroup.invitationsPendingApproval.firstOrNull() ?: return@jobRequest null
            userGroupRepository.createInvitationDeclineUseCase(
                groupId = state.userGroup.groupId,
                invitationId = invitation.userGroupInvitationId
            ).reject()
        }
            .success { group ->
                if (group != null) {
                    updateState(group, state.sharableGoals, state.fundingAccount, state.externalAccountData)
                    tracking.trackInvitationRejected()
                    view?.showData(ViewData(group, state.sharableGoals, false))
                    view?.showInvitation(HeaderData(
                        group.invitationsPendingApproval.firstOrNull(),
                        group.userProfile,
                        group.groupMembers.firstOrNull(),
                        group.created))
                }
            }
            .attach()
    }

    fun onRemoveMember() {
        jobRequest<UserGroup?> {
            val userGroup = userGroupRepository.createGroupSyncUseCase().fetchFromDisk()!!
            // Only the first member is offered for removal; first() throws if the group has no
            // members.
            val member = userGroup.groupMembers.first()
            // nothing is removed unless the user confirms
            if (!view!!.removeMember(member.firstName)) {
                null
            } else {
                userGroupRepository.createMemberRemoveUseCase(
                    userGroupId = userGroup.groupId,
                    userGroupMemberId = member.id
                ).removeUser()
            }
        }
            .success {
                tracking.trackRemoveUserComplete()
                view?.finishActivity()
            }
            .attach()
    }

    /**
     * Reads only the stored copy and returns null when none exists.
     */
    private suspend fun resumeFetchUserGroup(): UserGroup? =
        userGroupRepository.createGroupSyncUseCase().fetchFromDisk()

    /**
     * Fetches the user group together with all non-shared savings and investment goals,
     * leaving out the goals of [s] and [i].
     */
    private suspend fun resumeGetUpdateGoalSettings(
        s: List<SharedSavingsGoalSettings>,
        i: List<SharedInvestmentGoalSettings>
    ): Pair<UserGroup, List<Goal>> {
        val userGroup = resumeFetchUserGroup()!!
        val allGoals = coroutineScope {
            val goals = mutableListOf<Goal>()

            val savingsGoal = async {
                savingsGoalsRepository.nonShared.getAllFromApi()
                    .onFailure{ CancellationFilter(it) ?: throw it
                    }.getOrElse { listOf() }
            }
            // The savings list is awaited and added first, so savings goals always come before
            // investment goals in the result.
            savingsGoal.await().let {
                goals.addAll(it)
            }

            val investmentGoal = async {
                investmentRepository.nonShared.getAllFromApi()
                    .onFailure{ CancellationFilter(it) ?: throw it
                    }.getOrElse { listOf() }
            }
            investmentGoal.await().let {
                goals.addAll(it)
            }

            var listOfGoalIds = i.map { it.goal.id }
            listOfGoalIds = listOfGoalIds.plus(s.map { it.goal.id })

            // Goals already shared are dropped by id, using the ids from both settings lists
            // together; an id listed twice changes nothing.
            goals.removeAll { listOfGoalIds.contains(it.id) }
            goals
        }

        return userGroup to allGoals
    }

    private fun updateState(
        userGroup: UserGroup,
        sharableGoals: List<Goal>,
        fundingAccount: Account?,
        externalAccountsData: List<ExternalAccount>
    ) {
        state = state.copy(
            userGroup = userGroup,
            sharableGoals = sharableGoals,
            fundingAccount = fundingAccount?:state.fundingAccount,
            externalAccountData = externalAccountsData )
    }

    data class DetailsState(
        val userGroup: UserGroup,
        val invitation: UserGroupInvitation?,
        val sharableGoals: List<Goal>,
        val fundingAccount: Account?,
        val externalAccountData: List<ExternalAccount>
    )
}
