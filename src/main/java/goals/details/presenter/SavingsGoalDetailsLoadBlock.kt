package goals.details.presenter

import app.awaits.DialogMessage
import app.awaits.asyncHelper6
import app.common.rxutils.isNotNull
import com.torrevik.data.models.isNull
import com.torrevik.data.models.membership.Capability
import goals.menu.InvestGoalMenuListener

/**
 * Loads goal details through the FromDisk reads and pushes them to the listener, which also serves
 * as the visibility check for the load.
 */
class SavingsGoalDetailsLoadBlock(
    private val listener: InvestGoalMenuListener,
    private val presenter: SavingsGoalDetailsPresenterV2,
) {

    suspend fun invoke() {
        // Runs six loaders for the goal, customer, rules, user group, user and connected users,
        // and passes all six to onResult. The members list puts the current user before the
        // connected users.
        asyncHelper6(
            asyncGoal = { presenter.savingsGoalsRepository.getSavingsGoalByIdBuilder(presenter.savingsGoalId).getByIdFromDisk() },
            asyncCustomer = { presenter.customerRepository.customerBuilder().getCustomerFromDisk() },
            asyncRules = { presenter.bellaTiaRepository.rulesForGoal(presenter.savingsGoalId).loadRulesForGoalFromDisk() },
            asyncUserGroup = {
                if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
                    presenter.userGroupRepository.userGroupBuilder().fetchFromDisk()
                } else {
                    // Without USER_GROUPS no group is loaded. Comments then stay hidden,
                    // shareWithGroup is false, and members and rules get a null user profile.
                    null
                }
            },
            asyncUser = { presenter.userRepository.userBuilder().getUserFromDisk() },
            asyncConnectedUsers = { presenter.userRepository.connectedUsersBuilder().getUsersFromDisk() },
            onResult = { savingsGoal, customerInfo, rules, userGroup, user, connectedUsers ->

                val showComments = userGroup?.groupMembers?.isNotNull() == true
                        && savingsGoal.allConnectedGoals.isNotEmpty()

                presenter.setCommentsLoaded(showComments)
                listener.showSavingsGoalDetails(savingsGoal)
                listener.showArchivedSavingsGoal(savingsGoal)
                listener.showLoading(presenter.features.isLoadingEnabled())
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
            onComplete = { presenter.callUpdateRulesApi(); presenter.loadComments() },
            isUserVisible = listener,
            errorMessage = DialogMessage.ErrorMessage(),
        )
    }
}
