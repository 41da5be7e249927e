/*
 * Loads one investment goal either from the API or from local storage. The API path saves the
 * fetched goal through the disk repositories, together with its portfolio and goal image when
 * present, each converted by its mapper. The disk path only reads the stored goal back and
 * converts it.
 */
package investment3

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal

import api.repository.InvestmentApiRepositoryV2

import app.mapper.GoalImageMapper
import app.mapper.InvestPortfolioMapper
import app.mapper.InvestmentGoalMapper
import app.storage.GoalImageRepository
import app.storage.InvestmentGoalRepository
import app.storage.PortfolioRepository

class GetInvestmentGoalBuilder(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,
    private val investPortfolioDiskRepository: PortfolioRepository,
    private val investPortfolioMapper: InvestPortfolioMapper,
    private val goalImageDiskRepository: GoalImageRepository,
    private val goalImageMapper: GoalImageMapper,
    private val id: GoalId.InvestmentGoalId
) {
    suspend fun api(): InvestmentGoal {
        val goal = investmentApiRepository.getInvestmentGoal(id)
        // Portfolio and image are optional parts of the goal, so each is saved only when non-null,
        // and both before the goal itself.
        goal.portfolio?.let {
            investPortfolioDiskRepository.savePortfolio(investPortfolioMapper.toEntity(it))
        }
        goal.goalImage?.let {
            goalImageDiskRepository.saveGoalImage(goalImageMapper.toEntity(it))
        }
        investmentDiskRepository.saveInvestmentGoal(
            investmentGoalMapper.toEntity(
                goal
            )
        )
        return goal
    }

    suspend fun disk(): InvestmentGoal? {
        val goalEntity = investmentDiskRepository.getInvestmentGoal(id)
        // A missing entity gives null rather than an error, so callers must handle the empty case.
        return goalEntity?.let { investmentGoalMapper.toBo(it) }
    }
}
