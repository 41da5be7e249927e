/*
 * Fetches the weekly insight for one period number from the API and wraps it in an Optional, with
 * no disk side.
 */
package app.insights.weekly

import app.common.Optional
import app.common.rx.ApiDiskSource
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import io.reactivex.Flowable

class WeeklyInsightFetcher(
    private val elveVioApiRepository: app.repository.ElveVioRepository,
    private val period: Int
) : ApiDiskSource<Any, WeeklyInsight?>() {

    override fun apiObservable(): io.reactivex.Observable<Optional<WeeklyInsight?>>
        = elveVioApiRepository.getWeeklyInsight(period)
        .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> {
        // An empty Flowable completes at once without emitting, so this source gives no disk data.
        return io.reactivex.Flowable.empty()
    }
}
