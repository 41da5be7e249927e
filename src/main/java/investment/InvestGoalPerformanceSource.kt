package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestGoalPerformanceResponse
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestGoalPerformancePeriod
import io.reactivex.Flowable

class InvestGoalPerformanceSource(
        private val investmentApiRepository: InvestmentRepository,
        private val goalId: GoalId.InvestmentGoalId,
        private val period: InvestGoalPerformancePeriod
) : ApiDiskSource<Any, InvestGoalPerformanceResponse>() {

    /**
     * Goal and period are fixed when the source is built, so showing another performance period
     * means building a new source rather than reusing this one.
     */
    override fun apiObservable() = investmentApiRepository.fetchGoalPerformance(goalId, period)
            .map { Optional.of(it) }

    /**
     * Since we don't have disk caching implemented, the only value we permit from this
     * source is the one coming from the API.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
