/*
 * Posts a rating and an optional note for one period through SyriTiaRepository, as an
 * ApiDiskSource. The API side wraps each reply in Optional, while the disk side emits nothing.
 */
package syritia

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SyriTiaRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class SyriTiaRatingSource(
    private val syriTiaRatingApiRepository: SyriTiaRepository,
    private val periodId: String,
    private val rating: Long,
    private val note: String?
) : ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> {
        return syriTiaRatingApiRepository.setRating(periodId, rating, note).map { Optional.of(it) }
    }

    /**
     * Completes at once with no items, so nothing local is ever emitted for a rating.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
