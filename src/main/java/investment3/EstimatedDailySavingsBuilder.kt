/*
 * Fetches the estimated daily savings for one investment goal straight from the API repository,
 * with no read from or write to local storage.
 */
package investment3

import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId

import api.repository.InvestmentApiRepositoryV2

class EstimatedDailySavingsBuilder(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val goalId: GoalId.InvestmentGoalId
) {

    suspend fun fetchEstimatedDailySavings(): EstimatedDailySavings {
        return investmentApiRepository.getEstimatedDailySavings(goalId)
    }
}
