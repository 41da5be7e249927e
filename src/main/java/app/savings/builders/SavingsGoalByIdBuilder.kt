/*
 * Finds one savings goal by id, either through the API or from disk. The API path saves any match
 * to disk, so a later disk read can return it.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import app.mapper.SavingsGoalMapper
import app.storage.SavingsGoalRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal

class SavingsGoalByIdBuilder(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val diskRepository: SavingsGoalRepository,
    private val mapper: SavingsGoalMapper,
    private val savingsGoalId: GoalId.SavingsGoalId
) {
    suspend fun getByIdFromApi(): SavingsGoal? {
        // Fetches every goal and filters locally; find gives the first goal whose id matches, or
        // null when none does.
        val savingsGoal = apiRepository.getSavingsGoals().find { it.id == savingsGoalId }
        // When no goal matches, nothing is written or removed, so an older disk entry for this id
        // stays unchanged.
        savingsGoal?.let {
            diskRepository.saveSavingsGoal(mapper.toEntity(savingsGoal))
        }
        return savingsGoal
    }

    suspend fun getByIdFromDisk(): SavingsGoal? =
        diskRepository.getSavingsGoal(savingsGoalId)?.let { entity ->
            mapper.toBo(entity)
        }
}
