/*
 * View contract that receives mailing address text, which may be null.
 */
package card.lost

import app.awaits.DialogView

interface CardLostView : DialogView {
    fun showMailingAddress(address: String?)
}
