/*
 * Delegates entirely to the presenter's onCommentsLoaded, same as GoalRefresher.
 */
package goals.details.presenter

class ReopenedGoalRefresher(private val presenter: SavingsGoalDetailsPresenterV2) {
    fun refreshReopenedGoal() {
        presenter.onCommentsLoaded()
    }
}
