package app.savings.prompt

import app.awaits.BasePresenter
import com.torrevik.data.models.GoalId

/**
 * Contract for the rule prompt presenter, which also exposes the chosen savings goal.
 */
interface PromptPresenter : BasePresenter {
    /**
     * Tell the presenter to show the rule prompt
     */
    fun showPrompt(): Boolean

    /**
     * Return the id of the selected savings goal
     */
    val selectedGoalId: GoalId.SavingsGoalId
}
