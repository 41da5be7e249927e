/*
 * Opens the details screen of one investment goal from MainActivity, which it holds only weakly.
 * If the activity has been collected by the time navigate runs, nothing starts.
 */
package app.deeplink

import com.torrevik.data.models.GoalId
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.main.views.MainActivity
import java.lang.ref.WeakReference

class InvestmentGoalNavigation(mainActivity: MainActivity, private val investmentGoalId: GoalId.InvestmentGoalId) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        activityRef.get()?.let { activity -> activity.startActivity(GoalDetailsActivity.makeIntent(activity, investmentGoalId)) }
    }
}
