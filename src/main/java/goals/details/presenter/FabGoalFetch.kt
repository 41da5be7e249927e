/*
 * Reads the presenter's goal by id from disk, throwing NullPointerException when the disk read
 * yields null.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class FabGoalFetch(private val presenter: InvestGoalDetailsPresenterV2) {
    internal operator suspend fun invoke(): InvestmentGoal {
        return presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId)
            .disk()!!
    }
}
