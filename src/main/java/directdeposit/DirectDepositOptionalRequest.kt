/*
 * Adapts a direct deposit API call to ApiDiskSource with no disk data: the disk Flowable completes
 * empty, and the API result arrives wrapped in Optional.
 */
package directdeposit

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.DirectDepositRepository as DirectDepositApiRepository
import com.torrevik.data.api.bodies.requests.DirectDepositRequest
import io.reactivex.Flowable
import io.reactivex.Observable

class DirectDepositOptionalRequest(
	private val directDepositApiRepository: DirectDepositApiRepository,
	private val directDepositRequest: DirectDepositRequest,
	private val signature: ByteArray
): ApiDiskSource<Any, Any>(){
    override fun diskFlowable(): Flowable<Any>  = Flowable.empty()
    /**
     * Passes the request and signature fixed at construction.
     */
    override fun apiObservable(): Observable<Optional<Any>> = directDepositApiRepository.directDeposit(directDepositRequest, signature).map { Optional.of(it) }
}
