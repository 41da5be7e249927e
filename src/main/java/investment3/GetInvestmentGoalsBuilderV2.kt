/*
 * Fetches investment goals from the API and saves them to the disk repository as entities, or
 * reads the saved entities back; the one mapper converts both ways.
 */
package investment3

import com.torrevik.data.models.InvestmentGoal
import api.repository.InvestmentApiRepositoryV2
import app.banks.entity.InvestmentGoalEntity
import app.mapper.InvestmentGoalMapper
import app.storage.InvestmentGoalRepository

class GetInvestmentGoalsBuilderV2(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper
) {
    suspend fun loadFromApi(): List<InvestmentGoal> {
        // also hands back the fetched list itself, so callers get the API goals whether or not
        // they are saved; if the fetch throws, nothing is saved.
        return investmentApiRepository.getInvestmentGoals().also {
            val goalEntities = investmentGoalMapper.toEntityList(it)
            investmentDiskRepository.saveInvestmentGoals(goalEntities)
        }
    }

    suspend fun loadFromDisk(): List<InvestmentGoal> =
            investmentDiskRepository.getInvestmentGoals().let { goalEntities: List<InvestmentGoalEntity> ->
                investmentGoalMapper.toBoList(goalEntities)
            }
}
