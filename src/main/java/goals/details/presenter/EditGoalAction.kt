/*
 * A callback that takes a savings goal and opens the goal editor for it on the presenter's view.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class EditGoalAction(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (SavingsGoal) -> Unit {

    fun navigateToEdit(goal: SavingsGoal) {
        val presenterView = presenter.view
        // If the presenter has no view, the call does nothing.
        if (presenterView != null) {
            presenterView.openGoalEditor(goal)
        }
    }

    override fun invoke(goal: SavingsGoal) = navigateToEdit(goal)
}
