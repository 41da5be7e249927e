/*
 * Loads the investment goal for the presenter's investmentGoalId; a null disk() result throws
 * through the !! operator.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

class FetchInvestmentGoalContinuation(private val presenter: InvestGoalDetailsPresenterV2) {
    suspend fun invoke(): InvestmentGoal {
        return presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId).disk()!!
    }
}
