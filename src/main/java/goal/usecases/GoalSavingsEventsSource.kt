/*
 * Wraps the repository's goal savings events request as an ApiDiskSource with an API side only:
 * the API side fetches by type and offset, and the disk side emits nothing.
 */
package goal.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.GoalSavingsEventsRepository
import com.torrevik.data.api.bodies.responses.GoalSavingsEventsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class GoalSavingsEventsSource(private val goalSavingsEventApiRepository: GoalSavingsEventsRepository,
                              private val type: String,
                              private val offset: String?) :
        ApiDiskSource<Any, GoalSavingsEventsResponse>() {

    /**
     * Each response is wrapped with Optional.of, and offset may be null and is passed on as is.
     */
    override fun apiObservable(): Observable<Optional<GoalSavingsEventsResponse>> {
        return goalSavingsEventApiRepository.getGoalSavingsEvents(type, offset)
                .map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
