/*
 * Hands the loaded goal, users and group to the view's showMembers, with the user listed first and
 * the connected users after.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroup

internal class SaversLoadedHandler(private val presenter: InvestGoalDetailsPresenterV2) {
    fun onSaversLoaded(
        investmentGoal: InvestmentGoal,
        group: UserGroup?,
        user: User,
        connectedUsers: List<User>
    ) {
        presenter.view?.apply {
            // Only for a group without members that shares this goal
            val showAddUserLinkHeader = group?.let {
                // A null member list fails the == true check, so only a non-null empty list
                // passes, and a null group yields false.
                it.groupMembers?.isEmpty() == true
                        && it.sharedInvestmentGoals.contains(presenter.investmentGoalId)
            } ?: false

            showMembers(
                investmentGoal, listOf(user) + connectedUsers, group?.userProfile,
                showAddUserLinkHeader
            )
        }
    }
}
