/*
 * Deletes an investment goal on the server, then records it locally as deleted and returns that
 * updated copy to the caller.
 */
package investment3

import com.torrevik.data.models.InvestmentGoal

import api.repository.InvestmentApiRepositoryV2

import app.mapper.InvestmentGoalMapper
import app.storage.InvestmentGoalRepository

class DeleteGoalBuilder(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,
    private val investmentGoal: InvestmentGoal
) {
    suspend fun api(): InvestmentGoal {
        // The server call runs first, so if it throws, the local store is never reached and keeps
        // its copy.
        investmentApiRepository.deleteInvestmentGoal(investmentGoal.id)

        val deletedGoal = investmentGoal.copy(status = InvestmentGoal.Status.DELETED)

        investmentDiskRepository.deleteInvestmentGoal(
            investmentGoalMapper.toEntity(deletedGoal)
        )
        return deletedGoal
    }
}
