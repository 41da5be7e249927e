/*
 * Adapts the goals overview request for one type into an ApiDiskSource whose disk side is empty,
 * so results come only from the API.
 */
package goal.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.GoalSummaryRepository
import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class GoalSummarySource(private val goalSummaryApiRepository: GoalSummaryRepository,
                             private val type: String) :
        ApiDiskSource<Any, GoalSummaryResponse>() {

    override fun apiObservable(): Observable<Optional<GoalSummaryResponse>> {
        return goalSummaryApiRepository.goalsOverview(type)
                .map { Optional.of(it) }
    }

    /**
     * Flowable.empty completes at once without emitting, so no stored summary is offered.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
