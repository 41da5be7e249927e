package app.evvafen.source

import com.torrevik.data.models.Cents
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.PwywRepository
import io.reactivex.Observable

/**
 * The API data source that sends a contribution of [amount].
 */
class EvvaFenContributionSource(private val pwywApiRepository: PwywRepository, private val amount: Cents) : ApiDiskSource<Any, Any>() {

    /**
     * Sends the contribution and returns an empty [Optional] for the response.
     */
    override fun apiObservable(): Observable<Optional<Any>> {
        // The repository result is discarded and replaced by an empty Optional. Callers learn only
        // that the call emitted, not what it returned.
        return pwywApiRepository
                .contribute(amount)
                .map { Optional.factory.empty<Any>() }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): io.reactivex.Flowable<Any> {
        // Contributions keep no disk copy.
        return io.reactivex.Flowable.empty()
    }
}
