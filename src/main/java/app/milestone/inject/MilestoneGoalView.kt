/*
 * View that shows a milestone with its savings goal and receives a goal image as a string and Uri
 * pair.
 */
package app.milestone.inject

import android.net.Uri
import app.awaits.BaseView
import com.torrevik.data.models.Milestone
import com.torrevik.data.models.SavingsGoal
import kotlin.Pair

interface MilestoneGoalView : BaseView {
    fun showMilestoneGoal(milestone: Milestone, goal: SavingsGoal)
    fun showGoalImage(goalImageUri: Pair<String, Uri>)
}
