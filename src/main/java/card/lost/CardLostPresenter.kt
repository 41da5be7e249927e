/*
 * Declares the card-lost presenter's single entry point, which loads the mailing address.
 */
package card.lost

import app.awaits.BasePresenter

interface CardLostPresenter : BasePresenter {
    fun loadMailingAddress()
}
