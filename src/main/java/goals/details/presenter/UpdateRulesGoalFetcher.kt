/*
 * Fetches the presenter's savings goal from the API instead of disk, throwing via !! on a null
 * result.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class UpdateRulesGoalFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): SavingsGoal =
        presenter.savingsGoalsRepository.observeSavingsGoalState(presenter.savingsGoalId).getByIdFromApi()!!
}
