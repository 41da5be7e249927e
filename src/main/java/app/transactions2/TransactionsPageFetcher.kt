/*
 * Loads one page of an account's transactions from the V2 repository for the offset given at
 * construction, so each fetcher instance serves a single page.
 */
package app.transactions2

import api.repository.TransactionsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.TransactionsResponse
import com.torrevik.data.models.Id

class TransactionsPageFetcher(private val transactionsApiRepository: TransactionsApiRepositoryV2, private val accountId: Id.AccountId, private val offset: Int) {

    suspend fun fetch(): TransactionsResponse {
        return transactionsApiRepository.getTransactions(accountId, offset)
    }
}
