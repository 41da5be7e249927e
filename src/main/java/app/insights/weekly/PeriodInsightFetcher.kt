/*
 * Fetches one period's response from the API for periodId and wraps it in an Optional, with no
 * disk side.
 */
package app.insights.weekly

import app.common.Optional
import app.common.rx.ApiDiskSource
import com.torrevik.data.api.bodies.responses.PeriodResponse
import io.reactivex.Flowable

class PeriodInsightFetcher(
    private val elveVioApiRepository: app.repository.ElveVioRepository,
    private val periodId: String
) : ApiDiskSource<Any, PeriodResponse?>() {

    override fun apiObservable(): io.reactivex.Observable<Optional<PeriodResponse?>>
        = elveVioApiRepository.getPeriod(periodId)
        .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> {
        // An empty Flowable completes at once without emitting, so this source gives no disk data.
        return io.reactivex.Flowable.empty()
    }
}
