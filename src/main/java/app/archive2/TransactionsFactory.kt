/*
 * Builds a TransactionDetailObservable for one transaction, each sharing the API client given at
 * construction.
 */
package app.archive2

import app.repository.TransactionsApiClient
import com.torrevik.data.models.Id
import transactions2.TransactionDetailObservable

class TransactionsFactory (
    private val transactionsApiRepository: TransactionsApiClient
) {

    /**
     * A new observable is created on every call, and both ids go in unchanged.
     */
    fun getTransaction(accountId: Id.AccountId, transactionId: Long) = TransactionDetailObservable(
        transactionsApiRepository,
        accountId,
        transactionId
    )
}
