package app.budget2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction

interface TransactionsView : BasePresenter {
    fun includeTransactions(transactions: List<Transaction>)
    fun excludeTransactions(transactions: List<Transaction>)
    fun includeTransaction(transaction: Transaction)
    /**
     * The amount is in Cents; transactionToUpdate identifies which transaction stays excluded.
     */
    fun keepExcluded(transactionToUpdate: Transaction, amount: Cents)
    fun onPause()
    fun onResume()
}
