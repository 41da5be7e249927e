/*
 * Reads the presenter's goal from disk by id; a null read throws NullPointerException at the
 * assertion.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class GoalEditedFetch(private val presenter: InvestGoalDetailsPresenterV2) {
    internal operator suspend fun invoke(): InvestmentGoal {
        return presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId).disk()!!
    }
}
