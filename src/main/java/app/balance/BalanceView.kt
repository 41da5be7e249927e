/*
 * View contract the balance presenter drives: it shows either a balance or a no-balance state.
 */
package app.balance

import app.awaits.BaseView
import com.torrevik.data.models.Cents

interface BalanceView : BaseView {

    fun showNoBalance()

    fun showBalance(balanceCents: Cents)

}
