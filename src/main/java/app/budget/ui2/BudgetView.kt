/*
 * Budget screen contract: a stream of delete confirmations, amount display, range state and a
 * deletion callback.
 */
package app.budget.ui2

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import io.reactivex.Observable

interface BudgetView : BaseView {

    fun deleteConfirmations(): Observable<Boolean>
    fun showBudgetAmount(amount: Cents?)
    fun setAmountInRange(inRange: Boolean)
    fun onBudgetDeleted()
}
