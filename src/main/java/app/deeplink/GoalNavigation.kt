package app.deeplink

import com.torrevik.data.models.GoalId
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.main.views.MainActivity
import java.lang.ref.WeakReference

/**
 * Opens a goal named by its identifier ("s_12" for a savings goal, "i_12" for an investment goal,
 * as GoalId.identifier writes it); a bare number is a savings goal.
 */
class GoalNavigation(mainActivity: MainActivity, private val goalId: String) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        val id = toGoalId(goalId) ?: return
        activityRef.get()?.let { activity -> activity.startActivity(GoalDetailsActivity.makeIntent(activity, id)) }
    }

    private fun toGoalId(identifier: String): GoalId? {
        val prefix = identifier.substringBefore('_', "")
        val value = identifier.substringAfter('_').toLongOrNull() ?: return null
        return when (prefix) {
            GoalId.InvestmentGoalId.prefix -> GoalId.InvestmentGoalId(value)
            GoalId.SavingsGoalId.prefix, "" -> GoalId.SavingsGoalId(value)
            else -> null
        }
    }
}
