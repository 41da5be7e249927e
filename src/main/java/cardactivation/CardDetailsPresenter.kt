/*
 * Presenter contract that reacts to card number and expiry input and to the activate action.
 */
package cardactivation

import app.awaits.BasePresenter

interface CardDetailsPresenter : BasePresenter {

  fun onActivateClicked()

  fun onCardNumberEntered(cardNumber: String)
  fun onExpiryEntered(expiry: String)
}
