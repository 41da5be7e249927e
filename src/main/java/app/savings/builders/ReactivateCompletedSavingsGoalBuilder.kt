/*
 * Asks the API to reactivate one completed savings goal, then saves the goal the API returns on
 * disk and returns the same object.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import app.mapper.SavingsGoalMapper
import app.storage.SavingsGoalRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal

class ReactivateCompletedSavingsGoalBuilder(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val diskRepository: SavingsGoalRepository,
    private val mapper: SavingsGoalMapper,
    private val savingsGoalId: GoalId.SavingsGoalId
) {
    suspend fun build(): SavingsGoal {
        val savingsGoal = apiRepository.reactivateCompletedSavingsGoal(savingsGoalId)
        val entity = mapper.toEntity(savingsGoal)
        // Saving the API's answer keeps the disk copy in step with the server, so later disk reads
        // see the reactivated state.
        diskRepository.saveSavingsGoal(entity)
        return savingsGoal
    }
}
