/*
 * Sends one money transfer request through the transfer API repository and turns every response
 * into an empty Optional, so callers learn only that the call emitted or failed; no disk source is
 * used.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.TransferRepository
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import io.reactivex.Flowable
import io.reactivex.Observable

class TransferMoneyOperation(private val transferApiRepository: TransferRepository,
                             private val transferMoneyRequest: TransferMoneyRequest) :
        ApiDiskSource<Any, Any>() {

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<Any>> {
        return transferApiRepository.transferMoney(transferMoneyRequest)
                .map { emptyOptional(it) }
    }

    /**
     * The argument is ignored.
     */
    private fun emptyOptional(transferTransactions: Any): Optional<Any> {
        return Optional.empty()
    }


}
