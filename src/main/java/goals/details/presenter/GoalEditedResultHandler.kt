/*
 * Shows the given goal's details on the view, skipping the call when none is attached.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class GoalEditedResultHandler(private val presenter: InvestGoalDetailsPresenterV2) {
    internal fun onGoalEditedResult(goal: InvestmentGoal) {
        presenter.view?.showGoalDetails(goal)
    }
}
