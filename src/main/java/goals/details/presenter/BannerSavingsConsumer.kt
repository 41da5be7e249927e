/*
 * Turns an investment goal into a projection on the presenter's view, pairing the goal's current
 * balance with the savings, target and shared flag captured when the object was built. invoke only
 * forwards to acceptGoal, so the object can be passed wherever a one-argument function of a goal
 * is expected.
 */
package goals.details.presenter

import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.InvestmentGoal

/**
 * Savings, target amount and shared flag are fixed at construction; only the goal varies per call.
 */
internal class BannerSavingsConsumer(
    private val presenter: InvestGoalDetailsPresenterV2,
    private val savings: EstimatedDailySavings,
    private val targetAmount: Cents?,
    private val sharedGoal: Boolean
) : Function1<InvestmentGoal, Unit> {
    override operator fun invoke(investmentGoal: InvestmentGoal) {
        acceptGoal(investmentGoal)
    }

    private fun acceptGoal(investmentGoal: InvestmentGoal) {
        // Nothing is shown when no view is attached, and a goal without an aggregated balance is
        // projected from Cents.zero.
        presenter.view?.showProjection(
            this.savings,
            investmentGoal.aggregatedCurrentBalance ?: Cents.zero,
            this.targetAmount,
            this.sharedGoal
        )
    }
}
