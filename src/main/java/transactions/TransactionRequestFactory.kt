/*
 * Builds fetchers for transaction data, and every fetcher it builds shares the one injected
 * transactions API repository. transactionDetail targets one transaction of an account, and
 * transactionsPage targets an account's transactions at the given offset.
 */
package transactions

import api.repository.TransactionsApiRepositoryV2
import app.transactions2.TransactionDetailFetcher
import app.transactions2.TransactionsPageFetcher
import com.torrevik.data.models.Id

class TransactionRequestFactory(
        private val transactionsApiRepository: TransactionsApiRepositoryV2
) {
    fun transactionDetail(
            accountId: Id.AccountId,
            transactionId: Long
    ): TransactionDetailFetcher = TransactionDetailFetcher(
            transactionsApiRepository,
            accountId,
            transactionId
    )

    fun transactionsPage(
            accountId: Id.AccountId,
            offset: Int
    ) = TransactionsPageFetcher(
            transactionsApiRepository,
            accountId,
            offset
    )
}
