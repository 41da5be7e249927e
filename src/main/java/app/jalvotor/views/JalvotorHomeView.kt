package app.jalvotor.views

import app.awaits.BasePresenter

/**
 * Adds a single callback, onGetStartedClicked, on top of BasePresenter.
 */
interface JalvotorHomeView : BasePresenter {
  fun onGetStartedClicked()
}
