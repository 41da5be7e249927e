/*
 * View contract that shows one or two amounts and a loading flag, and reads back the entered
 * amount text.
 */
package app.transfers2

import app.awaits.BaseView
import com.torrevik.data.models.Cents

interface SavingsView : BaseView {
    fun showAmounts(first: Cents, second: Cents, animate: Boolean)
    fun showAmount(current: Cents)
    fun setLoading(loading: Boolean)
    fun getAmountText(): String
}
