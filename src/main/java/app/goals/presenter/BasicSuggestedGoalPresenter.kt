/*
 * Presenter whose start asks the attached view to show the basic goal; after detachView, start
 * does nothing.
 */
package app.goals.presenter

import app.goals.contracts.BasicGoalView
import app.goals.contracts.CapabilityPresenter

open class BasicSuggestedGoalPresenter(
  view: BasicGoalView
) : CapabilityPresenter {

  private var view: BasicGoalView? = view

  override fun start() {
    view?.showBasicGoal()
  }

  override fun detachView() {
    this.view = null
  }

}
