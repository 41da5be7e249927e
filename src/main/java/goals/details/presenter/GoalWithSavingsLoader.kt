/*
 * A suspending loader that pairs the presenter's savings goal, read from disk, with the estimated
 * daily savings fetched by the goal's own id.
 */
package goals.details.presenter

import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.SavingsGoal

internal class GoalWithSavingsLoader(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): Pair<SavingsGoal, EstimatedDailySavings?> {
        // This throws when the goal is missing on disk, so the estimate is never requested for it.
        val savingsGoal = presenter.savingsGoalsRepository
            .observeSavingsGoalState(presenter.savingsGoalId)
            .getByIdFromDisk()!!

        val savingsGoalEstimations = presenter.savingsGoalsRepository
            .fetchEstimatedDailySavings(savingsGoal.id)
            .fetch()

        // The estimate half of the pair may be null.
        return savingsGoal to savingsGoalEstimations
    }
}
