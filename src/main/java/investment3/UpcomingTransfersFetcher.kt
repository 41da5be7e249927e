/*
 * Asks the API repository for the upcoming transfers of the goal whose id is fixed at
 * construction, and returns the response without mapping or caching it.
 */
package investment3

import com.torrevik.data.api.bodies.responses.InvestmentUpcomingTransfersResponse
import com.torrevik.data.models.GoalId
import api.repository.InvestmentApiRepositoryV2

class UpcomingTransfersFetcher(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val goalId: GoalId.InvestmentGoalId
) {
    suspend fun fetchUpcomingTransfers(): InvestmentUpcomingTransfersResponse {
        return investmentApiRepository.getUpcomingTransfers(
            id = goalId
        )
    }
}
