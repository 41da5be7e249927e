/*
 * Suspend wrapper over CoroutineDataRepository for savings goals. It reads all goals, one by id,
 * or several by a list of ids, and it saves one goal or many, forwarding each argument unchanged.
 */
package app.storage

import app.banks.entity.SavingsGoalEntity
import app.repository2.CoroutineDataRepository
import com.torrevik.data.models.GoalId

class SavingsGoalRepository(val qStorage: CoroutineDataRepository) {

  suspend fun getSavingsGoals() = qStorage.fetchSavingsGoals()
  suspend fun getSavingsGoal(id: GoalId.SavingsGoalId) = qStorage.fetchSavingsGoal(id)
  suspend fun getSavingsGoalsByIds(ids: List<GoalId.SavingsGoalId>) = qStorage.fetchSavingsGoalsByIds(ids)

  suspend fun saveSavingsGoal(savingsGoal : SavingsGoalEntity) = qStorage.saveSavingsGoal(savingsGoal)
  suspend fun saveSavingsGoals(savingsGoals: List<SavingsGoalEntity>) = qStorage.saveSavingsGoals(savingsGoals)

}
