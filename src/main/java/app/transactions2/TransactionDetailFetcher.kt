/*
 * Suspends on the V2 repository to load the detail of one transaction, chosen by the account and
 * the transaction id fixed at construction, and returns the response unchanged.
 */
package app.transactions2

import api.repository.TransactionsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.Id

class TransactionDetailFetcher(private val transactionsApiRepository: TransactionsApiRepositoryV2, private val accountId: Id.AccountId, private val transactionId: Long) {

    suspend fun fetch(): TransactionDetailResponse {
        return transactionsApiRepository.getTransactionDetail(accountId, transactionId)
    }
}
