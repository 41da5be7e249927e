/*
 * Refreshes by calling the presenter's onCommentsLoaded, with no other work.
 */
package goals.details.presenter

class GoalRefresher(private val presenter: SavingsGoalDetailsPresenterV2) {
    fun refreshGoal() {
        presenter.onCommentsLoaded()
    }
}
