/*
 * Presenter contract for card activation, exposing a single continue action.
 */
package cardactivation

import app.awaits.BasePresenter

interface CardActivationPresenter : BasePresenter {
  fun onContinue()
}
