/*
 * Asks the API for the estimated daily savings of the goal it was built with and returns the
 * answer; nothing is cached or stored.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId

class EstimatedDailySavingsFetcher(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val goalId: GoalId.SavingsGoalId
) {
    suspend fun fetch(): EstimatedDailySavings =
        apiRepository.getEstimatedDailySavings(goalId)
}
