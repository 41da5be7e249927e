/*
 * Fetches the positions of the given goal from the API, keyed by that goal's id, and emits them
 * wrapped in Optional.of. The disk side is empty and nothing is stored.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.GoalPositionsResponse
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Flowable

class GetGoalPositionsUseCase(private val investmentApiRepository: InvestmentRepository,
                              private val investmentGoal: InvestmentGoal) : ApiDiskSource<Any, GoalPositionsResponse>() {

    override fun apiObservable() = investmentApiRepository.fetchGoalPositions(investmentGoal.id)
            .map { positions -> Optional.of(positions) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
