/*
 * Suspend wrapper over CoroutineDataRepository for investment goals. It reads all goals, goals for
 * a list of ids, or a single goal by id, and it saves one goal or many. Each method forwards its
 * argument unchanged and returns whatever the storage call returns.
 */
package app.storage

import app.banks.entity.InvestmentGoalEntity
import app.repository2.CoroutineDataRepository
import com.torrevik.data.models.GoalId

class InvestmentGoalRepository(val qStorage: CoroutineDataRepository) {

  suspend fun getInvestmentGoals() = qStorage.fetchInvestmentGoalList()
  suspend fun getInvestmentGoalsByIds(ids: List<GoalId.InvestmentGoalId>) = qStorage.fetchInvestmentGoalsByIds(ids)
  suspend fun getInvestmentGoal(id: GoalId.InvestmentGoalId) = qStorage.fetchInvestmentGoal(id)

  suspend fun saveInvestmentGoal(investmentGoal: InvestmentGoalEntity) = qStorage.saveInvestmentGoal(investmentGoal)

  suspend fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>) = qStorage.saveInvestmentGoals(investmentGoals)
  suspend fun deleteInvestmentGoal(investmentGoal: InvestmentGoalEntity) = qStorage.updateInvestmentGoal(investmentGoal)

}
