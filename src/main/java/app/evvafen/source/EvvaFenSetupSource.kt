package app.evvafen.source

import com.torrevik.data.api.bodies.responses.EvvaFen
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.PwywRepository
import io.reactivex.Observable

/**
 * The API data source for a [EvvaFen].
 */
class EvvaFenSetupSource(private val pwywApiRepository: PwywRepository) : ApiDiskSource<Any, EvvaFen>() {

    /**
     * Returns the [EvvaFen] of the setup response wrapped in an [Optional].
     */
    override fun apiObservable(): Observable<Optional<EvvaFen>> {
        // Only the evvaFen field of the setup response is kept; its other fields are
        // dropped.
        return pwywApiRepository
                .setup()
                .map { Optional.factory.of(it.evvaFen) }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): io.reactivex.Flowable<Any> {
        // No disk copy is kept; every read goes to the API.
        return io.reactivex.Flowable.empty()
    }
}
