package allarel

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.responses.GoalDistributionResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class FetchGoalDistributionUseCase(private val apiRepository: AllaRelRepository)
    : ApiDiskSource<Optional<GoalDistributionResponse>, GoalDistributionResponse>() {

    /**
     * Nothing to set up before the API call.
     */
    override fun prepare() {
    }

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Optional<GoalDistributionResponse>> {
        // An empty disk source means the distribution comes only from the API.
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<GoalDistributionResponse>> {
        // Asks the repository for the goal distribution each time this is called.
        return apiRepository.getGoalDistribution().map { Optional.of(it) }
    }
}
