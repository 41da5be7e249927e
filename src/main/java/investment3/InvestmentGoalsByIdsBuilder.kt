/*
 * Loads from the disk repository only the investment goals whose ids were given at construction,
 * and maps the stored entities to business objects.
 */
package investment3

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import app.mapper.InvestmentGoalMapper
import app.storage.InvestmentGoalRepository

class InvestmentGoalsByIdsBuilder(
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,
    private val investmentGoalsIds: List<GoalId.InvestmentGoalId>
) {
    suspend fun loadFromDisk(): List<InvestmentGoal> {
        return investmentDiskRepository.getInvestmentGoalsByIds(
                investmentGoalsIds
        ).let {
            // This inner return leaves loadFromDisk at once with the mapped list.
            return investmentGoalMapper.toBoList(it)
        }
    }
}
