package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class EditGoalResultHandler(private val presenter: InvestGoalDetailsPresenterV2) {
    internal fun onEditGoalResult(goal: InvestmentGoal) {
        // Does nothing when the view is detached, and calls openGoalEditor rather than showGoalDetails.
        presenter.view?.openGoalEditor(goal)
    }
}
