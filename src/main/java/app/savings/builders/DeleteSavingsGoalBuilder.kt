/*
 * Sends the given goal to the API's delete call, then saves the goal the API returns, not the
 * input.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import app.mapper.SavingsGoalMapper
import app.storage.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal

class DeleteSavingsGoalBuilder(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val diskRepository: SavingsGoalRepository,
    private val mapper: SavingsGoalMapper,
    private val savingsGoal: SavingsGoal
) {
    suspend fun build(): SavingsGoal {
        // The returned goal, not the constructor argument, is mapped and stored, so the disk copy
        // holds whatever state the server reports after deletion.
        val deletedSavingsGoal = apiRepository.savingsGoalDelete(savingsGoal)
        val entity = mapper.toEntity(deletedSavingsGoal)
        diskRepository.saveSavingsGoal(entity)
        return deletedSavingsGoal
    }
}
