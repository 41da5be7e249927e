/*
 * Calls the API's cancelConversion for the held goal id and returns the goal id the API sends
 * back.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import com.torrevik.data.models.GoalId

class SavingsGoalIdFetcher(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val goalId: GoalId.SavingsGoalId
) {
    suspend fun fetch(): GoalId.SavingsGoalId =
        apiRepository.cancelConversion(goalId)
}
