/*
 * Shows the given goal's details on the presenter's view, if a view is attached.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class GoalCompletedNotifier(private val presenter: SavingsGoalDetailsPresenterV2) {
    fun onGoalCompletedShown(goal: SavingsGoal) {
        presenter.view?.showSavingsGoalDetails(goal)
    }
}
