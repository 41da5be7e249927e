package transactions2

import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.Id

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.TransactionsApiClient

import io.reactivex.Flowable as f_2
import io.reactivex.Observable as n_2

/**
 * Loads the detail of one transaction in the given account.
 */
class TransactionDetailObservable(
    private val transactionsApiRepository: TransactionsApiClient,
    private val accountId: Id.AccountId,
    private val transactionId: Long
) : ApiDiskSource<Any, TransactionDetailResponse>() {
    /**
     * Each response is wrapped in Optional.of.
     */
    override fun apiObservable(): n_2<Optional<TransactionDetailResponse>> =
        transactionsApiRepository.loadTransactionDetail(accountId, transactionId)
            .map { Optional.of(it) }

    /**
     * Nothing is read from disk for transaction detail.
     */
    override fun diskFlowable(): f_2<Any> = f_2.empty()
}
