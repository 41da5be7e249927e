package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.AccountActivityResponse
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable

class AccountActivitySource(
        private val investmentApiRepository: InvestmentRepository,
        private val id: GoalId.InvestmentGoalId,
        private val offset: String?,
        private val limit: Int
) : ApiDiskSource<Any, AccountActivityResponse>() {

    /**
     * The nullable offset is passed to the repository unchanged, and this code does no null check.
     * Limit is fixed for each instance.
     */
    override fun apiObservable() = investmentApiRepository.fetchAccountActivity(id, offset, limit)
            .map { Optional.of(it) }

    /**
     * Since we don't have disk caching implemented, the only value we permit from this
     * source is the one coming from the API.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
