/*
 * Presenter contract told when a goal is selected or deselected.
 */
package goal.feed

import app.awaits.BasePresenter
import com.torrevik.data.models.GoalId

interface GoalListener : BasePresenter {
    fun onGoalSelected(goalId: GoalId, selected: Boolean)
}
