/*
 * Reads the presenter's goal from disk, passes it to createInvestmentGoal(...).api(), then returns
 * the observable from appIndexing.removeGoal for that goal.
 */
package goals.details.presenter

import io.reactivex.Observable

internal class DeleteGoalContinuation(private val presenter: InvestGoalDetailsPresenterV2) {
    operator suspend fun invoke(): Observable<Boolean> {
        val investmentGoal =
            presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId)
                .disk()!!

        presenter.investmentRepository.createInvestmentGoal(investmentGoal).api()

        return presenter.appIndexing.removeGoal(investmentGoal)
    }
}
