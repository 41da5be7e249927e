/*
 * Reads the presenter's savings goal from disk by its id, throwing via !! when none is stored.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class ShareClickGoalFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): SavingsGoal =
        presenter.savingsGoalsRepository.observeSavingsGoalState(presenter.savingsGoalId).getByIdFromDisk()!!
}
