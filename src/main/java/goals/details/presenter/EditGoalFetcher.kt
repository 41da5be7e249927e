/*
 * A suspending call that loads the presenter's savings goal from disk, and throws if no stored
 * goal matches its id.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class EditGoalFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): SavingsGoal =
        presenter.savingsGoalsRepository
            .observeSavingsGoalState(presenter.savingsGoalId)
            .getByIdFromDisk()!!
}
