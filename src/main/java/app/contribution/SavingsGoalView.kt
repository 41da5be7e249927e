package app.contribution

import app.awaits.BasePresenter

/**
 * Display callbacks for the goal list: content, empty, loading, error and close.
 */
interface SavingsGoalView : BasePresenter {

    fun showGoals()

    fun hideGoals()

    fun showEmptyGoals()

    fun showLoading()

    fun hideLoading()

    fun showGoalsError()

    fun close()
}
