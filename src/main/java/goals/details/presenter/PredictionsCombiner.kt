/*
 * Chooses which savings prediction the presenter's view shows, based on the goal's type and its
 * estimated daily savings. The current user and the connected users are only needed for individual
 * goals. The display work itself is left to the presenter's show methods.
 */
package goals.details.presenter

import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.User

class PredictionsCombiner(
    private val presenter: InvestGoalDetailsPresenterV2
) {
    fun updatePredictions(
        user: User,
        connectedUsers: List<User>,
        goalWithSavings: Pair<InvestmentGoal, EstimatedDailySavings>
    ) {
        val (investmentGoal, estimatedDailySavings) = goalWithSavings
        // True only when the daily total exists and is above zero; a null or zero total hides the
        // prediction.
        val hasSavings = estimatedDailySavings?.totalEstimatedSavingsPerDay()?.isGreaterThanZero() == true

        if (hasSavings) {
            // Goal types other than INDIVIDUAL and RETIREMENT show nothing and also leave any
            // existing prediction unhidden.
            when (investmentGoal.type) {
                // The user list puts the current user first, followed by the connected users.
                InvestmentGoal.Type.INDIVIDUAL ->
                    presenter.showSavingsEstimateResult(
                        presenter.view,
                        investmentGoal,
                        estimatedDailySavings,
                        listOf(user) + connectedUsers
                    )
                InvestmentGoal.Type.RETIREMENT -> presenter.showTargetDateEstimateResult(
                    presenter.view,
                    investmentGoal,
                    estimatedDailySavings
                )
                else -> {
                }
            }
        } else {
            // Unlike the branches above, which pass the view on as it is, the !! throws
            // NullPointerException when the view is null.
            presenter.view!!.hidePrediction()
        }
    }
}
