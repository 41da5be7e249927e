package app.contribution

import app.awaits.BasePresenter

/**
 * Toggles goal detail visibility; as a BasePresenter it also carries detachView.
 */
interface GoalDetailView : BasePresenter {

    fun showGoalDetail()

    fun hideGoalDetail()
}
