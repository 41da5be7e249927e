/*
 * View contract for card activation: progress, button state, errors, card details, selection and
 * success.
 */
package cardactivation

import app.awaits.BaseView

interface CardActivationView : BaseView {

  fun hideProgress()
  fun setButtonEnabled(enabled: Boolean)
  fun showProgress()
  fun showError(e: Throwable)

  fun showCardDetails(cardId: Long)
  fun onCardSelected(cardId: Long)
  fun showSuccess()
}
