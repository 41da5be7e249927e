/*
 * Loads the investment goal for the presenter's investmentGoalId, then uses that goal's own id to
 * fetch its estimated daily savings, returning both as one pair.
 */
package goals.details.presenter

import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.InvestmentGoal

class FetchGoalWithSavingsContinuation(
    private val presenter: InvestGoalDetailsPresenterV2
) {
    suspend fun invoke(): Pair<InvestmentGoal, EstimatedDailySavings> {
        // The !! throws NullPointerException when disk() yields null, so no savings fetch happens
        // in that case.
        val investmentGoal = presenter.investmentRepository
            .updateInvestmentGoal(presenter.investmentGoalId)
            .disk()!!
        
        val estimatedDailySavings = presenter.investmentRepository
            .deleteInvestmentGoal(investmentGoal.id)
            .fetchEstimatedDailySavings()
        
        return Pair(investmentGoal, estimatedDailySavings)
    }
}
