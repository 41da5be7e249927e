package allarel

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.responses.RequestedBalancesResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class FetchRequestedBalancesUseCase(private val apiRepository: AllaRelRepository)
    : ApiDiskSource<Optional<RequestedBalancesResponse>, RequestedBalancesResponse>() {

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Optional<RequestedBalancesResponse>> {
        // An empty disk source means balances come only from the API.
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<RequestedBalancesResponse>> {
        // Asks the repository for the requested balances each time this is called.
        return apiRepository.getRequestedBalances().map { Optional.of(it) }
    }

    /**
     * Nothing to set up before the API call.
     */
    override fun prepare() {
    }
}
