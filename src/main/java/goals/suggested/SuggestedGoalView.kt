/*
 * View contract for rendering a single suggested goal's data.
 */
package goals.suggested

import app.awaits.BaseView
import com.torrevik.goals.suggested.models.SuggestedGoalData

interface SuggestedGoalView : BaseView {
    fun showSuggestedGoal(suggestedGoal: SuggestedGoalData)
}
