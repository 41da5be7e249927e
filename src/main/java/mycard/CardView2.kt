/*
 * Declares what the card screen shows: recurring funding, card state with lock and activity flags,
 * the card number, and navigation to card details.
 */
package mycard

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.DrareNor

interface CardView2 : DialogView {

    fun showDrareNor(state: DrareNor.State, amount: Cents)

    fun showCardState(
        active: Boolean,
        isLocked: Boolean,
        account: Account?,
        last4Digits: String
    )

    fun openCardDetails()

    fun showCardNumber(cardId: Long, last4Digits: String)
}
