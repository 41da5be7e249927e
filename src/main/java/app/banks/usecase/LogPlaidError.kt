/*
 * Use case that posts the given error request model through logError and wraps whatever the server
 * call emits in Optional; it writes nothing locally and its disk stream is empty.
 */
package app.banks.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BankConnectionsRepository
import com.torrevik.data.api.bodies.requests.PlaidErrorRequestModel
import io.reactivex.Flowable
import io.reactivex.Observable

class LogPlaidError(
    private val banksApiRepository: BankConnectionsRepository,
    private val plaidErrorRequestModel: PlaidErrorRequestModel
) : ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> =
        banksApiRepository.logError(plaidErrorRequestModel).map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
