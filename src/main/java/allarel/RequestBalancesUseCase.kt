/*
 * Sends a fixed RequestedBalancesRequest to the repository and reports the request itself back as
 * the result, inside a present Optional; the disk side emits nothing and prepare does no work.
 */
package allarel

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.requests.RequestedBalancesRequest
import io.reactivex.Flowable
import io.reactivex.Observable

class RequestBalancesUseCase(private val apiRepository: AllaRelRepository,
                             private val requestedBalancesRequest: RequestedBalancesRequest)
    : ApiDiskSource<Optional<RequestedBalancesRequest>, RequestedBalancesRequest>() {

    override fun prepare() {
    }

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Optional<RequestedBalancesRequest>> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<RequestedBalancesRequest>> {
        // Whatever setRequestedBalances emits is dropped and replaced by the request in the field,
        // so subscribers see what was sent, once for each emission from the repository.
        return apiRepository.setRequestedBalances(requestedBalancesRequest).map {
            requestedBalancesRequest
        }.map {
            Optional.of(it)
        }
    }
}
