/*
 * Exposes one transaction's detail, chosen by account id and transaction id, as an API/disk source
 * whose API stream wraps each response in an Optional.
 */
package transactions2

import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.Id

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.TransactionsApiClient

import io.reactivex.Flowable
import io.reactivex.Observable

class TransactionDetailObservable(
    private val transactionsApiRepository: TransactionsApiClient,
    private val accountId: Id.AccountId,
    private val transactionId: Long
) : ApiDiskSource<Any, TransactionDetailResponse>() {
    override fun apiObservable(): Observable<Optional<TransactionDetailResponse>> =
        transactionsApiRepository.loadTransactionDetail(accountId, transactionId)
            .map { Optional.of(it) }

    /**
     * The empty Flowable supplies no disk data, so only the API stream delivers the detail.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
