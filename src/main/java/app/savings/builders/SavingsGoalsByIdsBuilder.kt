/*
 * Loads the savings goals for a fixed list of ids from disk storage and maps the stored entities
 * into business objects.
 */
package app.savings.builders

import app.mapper.SavingsGoalMapper
import app.storage.SavingsGoalRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal

class SavingsGoalsByIdsBuilder (
    private val savingsGoalsDiskRepository: SavingsGoalRepository,
    private val savingsGoalMapper: SavingsGoalMapper,
    private val savingsGoalsIds: List<GoalId.SavingsGoalId>
) {

    /**
     * Suspends during the disk query. The result holds only the goals the repository returns for
     * the ids, mapped in its order.
     */
    suspend fun loadFromDisk(): List<SavingsGoal> {
        val goalsEntityList = savingsGoalsDiskRepository.getSavingsGoalsByIds(savingsGoalsIds)

        return savingsGoalMapper.toBoList(goalsEntityList)
    }
}
