/*
 * A callback that takes the current user, the connected users and a goal/estimate pair, then
 * either shows savings predictions for all those users or hides the prediction on the presenter's
 * view.
 */
package goals.details.presenter

import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User

internal class PredictionsLoadedHandler(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (User, List<User>, Pair<SavingsGoal, EstimatedDailySavings?>) -> Unit {

    override fun invoke(
        user: User,
        connected: List<User>,
        data: Pair<SavingsGoal, EstimatedDailySavings?>
    ) {
        val savingsGoal = data.first
        val estimations = data.second

        // Predictions show only when an estimate exists and its daily total is above zero; a null
        // estimate, a null total or zero all lead to hiding.
        if (estimations?.totalEstimatedSavingsPerDay()?.isGreaterThanZero() == true) {
            presenter.showEstimatedSavings(
                presenter.view,
                savingsGoal,
                estimations,
                listOf(user) + connected
            )
        } else {
            // This asserts that a view is attached and throws otherwise.
            presenter.view!!.hidePrediction()
        }
    }
}
