/*
 * Shows a savings projection on the presenter's view, combining the savings, target and shared
 * flag fixed at construction with the given goal's balance.
 */
package goals.details.presenter

import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.SavingsGoal

class PredictionBannerShower(
    private val presenter: SavingsGoalDetailsPresenterV2,
    private val savings: EstimatedDailySavings,
    private val targetAmount: Cents?,
    private val sharedGoal: Boolean
) {
    fun showPredictionBanner(savingsGoal: SavingsGoal) {
        // A missing aggregated balance counts as zero.
        presenter.view?.showSavingsProjection(savings,
                savingsGoal.aggregatedCurrentBalance ?: Cents.zero, targetAmount, sharedGoal)
    }
}
