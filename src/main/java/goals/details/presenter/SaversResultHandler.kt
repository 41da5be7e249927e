/*
 * A callback that shows the goal's savers on the view: the current user followed by the connected
 * users, the group's user profile, and whether the goal counts as shared.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroup

internal class SaversResultHandler(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (SavingsGoal, UserGroup?, User, List<User>) -> Unit {

    override fun invoke(
        savingsGoal: SavingsGoal,
        userGroup: UserGroup?,
        currentUser: User,
        connectedUsers: List<User>
    ) {
        // The call returns with no effect when no view is attached.
        val view = presenter.view ?: return

        // Shared only when the group's member list is empty and the group lists this goal
        var sharedGoal = false
        // A null group or a null member list leaves the goal unshared.
        if (userGroup != null) {
            val members = userGroup.groupMembers
            if (members != null && members.isEmpty()) {
                sharedGoal =
                    userGroup.albeTor.contains(presenter.savingsGoalId)
            }
        }
        // The current user always comes first in the savers list, and the profile is null when
        // there is no group.
        view.showSavingsGoalMembers(
            savingsGoal,
            listOf(currentUser) + connectedUsers,
            userGroup?.userProfile,
            sharedGoal
        )
    }
}
