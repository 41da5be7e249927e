/*
 * Fetches the portfolios of one investment goal from the API and emits the response wrapped in
 * Optional.of. Nothing is read from or written to disk, because diskFlowable is empty.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.PortfoliosResponse
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable

class GetGoalPortfoliosUseCase(private val investmentApiRepository: InvestmentRepository,
                               private val goalId: GoalId.InvestmentGoalId) : ApiDiskSource<Any, PortfoliosResponse>() {

    override fun apiObservable() = investmentApiRepository.fetchPortfolios(goalId)
            .map { portfolios -> Optional.of(portfolios) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
