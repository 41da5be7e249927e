/*
 * Returns the goal for the presenter's id from api() rather than disk, and applies no null
 * assertion because the result type is non-null.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class LoadSaversGoal(private val presenter: InvestGoalDetailsPresenterV2) {
    operator suspend fun invoke(): InvestmentGoal {
        val investmentRepository = presenter.investmentRepository
        val id = presenter.investmentGoalId
        val investmentGoalRepository = investmentRepository.updateInvestmentGoal(id)

        return investmentGoalRepository.api()
    }


}
