/*
 * Goal details screen callbacks: loading, goal deleted, and showing or hiding the editor.
 */
package app.goals.views

import app.awaits.BasePresenter

interface GoalDetailsView : BasePresenter {

  fun showLoading()

  fun showGoalDeleted()

  fun showEditor()

  fun hideEditor()
}
