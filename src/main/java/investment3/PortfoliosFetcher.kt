/*
 * Fetches the portfolios for the one investment goal given at construction by passing its id to
 * the API repository.
 */
package investment3

import com.torrevik.data.api.bodies.responses.PortfoliosResponse
import com.torrevik.data.models.GoalId
import api.repository.InvestmentApiRepositoryV2

class PortfoliosFetcher(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val goalId: GoalId.InvestmentGoalId
) {
    suspend fun fetchPortfolios(): PortfoliosResponse {
        return investmentApiRepository.getPortfolios(
            id = goalId
        )
    }
}
