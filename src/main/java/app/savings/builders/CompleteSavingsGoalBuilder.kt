/*
 * Asks the API to mark one savings goal complete, then maps the goal the API returns into a
 * storage entity and saves it on disk before handing it back.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import app.mapper.SavingsGoalMapper
import app.storage.SavingsGoalRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal

class CompleteSavingsGoalBuilder(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val diskRepository: SavingsGoalRepository,
    private val mapper: SavingsGoalMapper,
    private val savingsGoalId: GoalId.SavingsGoalId
) {
    suspend fun build(): SavingsGoal {
        val savingsGoal = apiRepository.completeGoal(savingsGoalId)
        val entity = mapper.toEntity(savingsGoal)
        // The save runs after the API call succeeds, so if it throws, the goal is already
        // completed on the server while the caller gets no result.
        diskRepository.saveSavingsGoal(entity)
        return savingsGoal
    }
}
