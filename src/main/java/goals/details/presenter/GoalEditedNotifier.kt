/*
 * Shows the goal's details on the presenter's view; skipped when no view is attached.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class GoalEditedNotifier(private val presenter: SavingsGoalDetailsPresenterV2) {
    fun onGoalEditedShown(goal: SavingsGoal) {
        presenter.view?.showSavingsGoalDetails(goal)
    }
}
