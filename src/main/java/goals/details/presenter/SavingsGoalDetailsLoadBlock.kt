/*
 * Builds the savings goal details screen from six reads: goal, customer, goal rules, user group,
 * user and connected users. asyncHelper6 hands their results to onSuccess, which sets the
 * presenter's commentsLoaded flag and pushes the goal, its members and member rules to the
 * listener. onFinally then asks the presenter to update rules and load comments. The listener also
 * acts as the view, together with a generic error dialog message.
 */
package goals.details.presenter

import app.awaits.DialogMessage
import app.awaits.asyncHelper6
import app.common.rxutils.isNotNull
import com.torrevik.data.models.isNull
import com.torrevik.data.models.membership.Capability
import goals.menu.InvestGoalMenuListener

class SavingsGoalDetailsLoadBlock(
    private val listener: InvestGoalMenuListener,
    private val presenter: SavingsGoalDetailsPresenterV2,
) {

    /**
     * The goal, customer and user reads use !!, so a missing disk record throws inside its block
     * instead of reaching onSuccess.
     */
    suspend fun invoke() {
        // showComments needs a non-null member list and at least one connected goal.
        // shareWithGroup instead needs an empty member list and this goal's id contained in
        // albeTor.
        asyncHelper6(
            block1 = { presenter.savingsGoalsRepository.observeSavingsGoalState(presenter.savingsGoalId).getByIdFromDisk()!! },
            block2 = { presenter.customerRepository.createCustomerInfo().getCustomerFromDisk()!! },
            block3 = { presenter.bellaTiaRepository.createGoalRules(presenter.savingsGoalId).loadRulesForGoalFromDisk() },
            block4 = {
                if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
                    presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
                } else {
                    // A null group makes both showComments and shareWithGroup false, and null is
                    // passed on as the user profile.
                    null
                }
            },
            block5 = { presenter.userRepository.getUserUseCase().getUserFromDisk()!! },
            block6 = { presenter.userRepository.connectedUsersUseCase().getUsersFromDisk() },
            onSuccess = { savingsGoal, customerInfo, rules, userGroup, user, connectedUsers ->

                val showComments = userGroup?.groupMembers?.isNotNull() == true
                        && savingsGoal.allConnectedGoals.isNotEmpty()

                presenter.commentsLoaded = showComments
                listener.showSavingsGoalDetails(savingsGoal)
                listener.showArchivedSavingsGoal(savingsGoal)
                listener.showShareCampaignButton(presenter.features.isMyTorrevikGoalCampaign)
                val shareWithGroup = userGroup?.groupMembers?.isEmpty() == true
                        && userGroup.albeTor.contains(presenter.savingsGoalId)
                listener.showSavingsGoalMembers(
                    savingsGoal,
                    listOf(user) + connectedUsers,
                    userGroup?.userProfile,
                    shareWithGroup,
                )
                listener.showRulesForMembers(
                    savingsGoal.connectedInvestmentGoalId.isNull(),
                    customerInfo,
                    rules,
                    userGroup?.userProfile,
                    null,
                    null,
                )
            },
            onFinally = { presenter.updateRulesApi(); presenter.loadComments() },
            view = listener,
            errorMessage = DialogMessage.ErrorMessage(),
        )
    }
}
