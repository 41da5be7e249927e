/*
 * Contract for setting, clearing, focusing and flagging errors on an amount; setAmount and
 * setMaxAmount both accept null.
 */
package app.views.dashboard

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents

interface AmountView: BasePresenter {
    fun showAmountError()

    fun setAmount(amount: Cents?)

    fun setMaxAmount(amount: Cents?)

    fun clearAmount()

    fun focusAmount()
}
