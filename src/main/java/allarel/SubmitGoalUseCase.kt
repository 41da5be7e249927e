/*
 * Submits a fixed list of goal distributions through the repository as an API-only source, with no
 * disk output and an empty prepare step.
 */
package allarel

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AllaRelRepository
import com.torrevik.data.models.GoalDistribution
import io.reactivex.Flowable
import io.reactivex.Observable

class SubmitGoalUseCase(private val apiRepository: AllaRelRepository,
                        private val goalDistributions: List<GoalDistribution>) : ApiDiskSource<Optional<Any>, Any>() {

    override fun prepare() {
    }

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Optional<Any>> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<Any>> {
        // Each repository emission becomes an empty Optional, so subscribers learn only of success
        // or error and never see the response body.
        return apiRepository.submitGoalDistribution(goalDistributions).map { Optional.empty<Any>() }
    }
}
