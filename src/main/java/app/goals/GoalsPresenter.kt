/*
 * Declares the goals screen presenter: loading, refreshing and checking for savings goals.
 */
package app.goals

import app.awaits.BasePresenter

interface GoalsPresenter : BasePresenter {
  fun loadGoals()
  fun onRefresh()
  fun hasSavingsGoals(): Boolean
}
