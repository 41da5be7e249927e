/*
 * Reads the presenter's goal from disk by its id; a null disk result throws NullPointerException.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class EditGoalFetch(private val presenter: InvestGoalDetailsPresenterV2) {
    internal operator suspend fun invoke(): InvestmentGoal {
        return presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId).disk()!!
    }
}
