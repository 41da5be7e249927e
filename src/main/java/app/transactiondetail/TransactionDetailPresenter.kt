/*
 * Declares the transaction detail actions. excludeFromBudget's cents defaults to null for callers
 * using this type.
 */
package app.transactiondetail

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction

interface TransactionDetailPresenter : BasePresenter {
    fun includeInBudget(transaction: Transaction)
    fun onCommentsClicked()
    fun onResume()
    fun excludeFromBudget(transaction: Transaction, cents: Cents? = null)
    fun onChangeBudgetClicked()
}
