package app.evvafen.source

import com.torrevik.data.api.bodies.responses.ContributionResponse
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.PwywRepository
import io.reactivex.Observable

/**
 * The API data source for a [ContributionResponse].
 */
class ContributionStatusSource(private val pwywApiRepository: PwywRepository) : ApiDiskSource<Any, ContributionResponse>() {

    /**
     * Returns the [ContributionResponse] from the API wrapped in an [Optional].
     */
    override fun apiObservable(): Observable<Optional<ContributionResponse>> {
        // The whole status response is wrapped as it is, without picking fields.
        return pwywApiRepository
                .status()
                .map { Optional.factory.of(it) }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): io.reactivex.Flowable<Any> {
        // No disk copy is kept; the status comes only from the API.
        return io.reactivex.Flowable.empty()
    }
}
