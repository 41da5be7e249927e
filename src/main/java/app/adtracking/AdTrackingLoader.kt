/*
 * Adapts ad-tracking registration to ApiDiskSource. The API side sends the held AdTracking through
 * the repository and wraps each result in Optional.of, while the disk side emits nothing.
 */
package app.adtracking

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AdTrackingRepository
import com.torrevik.data.models.AdTracking
import io.reactivex.Flowable
import io.reactivex.Observable

class AdTrackingLoader(
    private val adTrackingApiRepository: AdTrackingRepository,
    private val adTracking: AdTracking
)
    : ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> {
        return adTrackingApiRepository.register(adTracking).map{ Optional.of<Any>(it) }
    }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
