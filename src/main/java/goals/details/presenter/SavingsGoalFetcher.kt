/*
 * A suspending call that fetches the presenter's savings goal from the API rather than disk, and
 * throws if the result is null.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class SavingsGoalFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): SavingsGoal =
        presenter.savingsGoalsRepository
            .observeSavingsGoalState(presenter.savingsGoalId)
            .getByIdFromApi()!!
}
