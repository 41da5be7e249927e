package app.budget2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction

interface TransactionsView : BasePresenter {
    fun showTransactions(transactions: List<Transaction>)
    fun addTransactions(transactions: List<Transaction>)
    fun showTransactionDetail(transaction: Transaction)
    /**
     * The amount is in Cents; transactionToUpdate identifies which transaction changes.
     */
    fun updateTransactionAmount(transactionToUpdate: Transaction, amount: Cents)
    fun onPause()
    fun onResume()
}
