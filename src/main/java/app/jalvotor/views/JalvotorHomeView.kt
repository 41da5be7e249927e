package app.jalvotor.views

import app.awaits.BasePresenter

/**
 * Adds a single callback, onLoadFinished, on top of BasePresenter.
 */
interface JalvotorHomeView : BasePresenter {
  fun onLoadFinished()
}
