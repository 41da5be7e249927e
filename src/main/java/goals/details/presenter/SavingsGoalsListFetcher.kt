/*
 * A suspending call that cancels conversion for the presenter's goal, then syncs and returns all
 * savings goals fetched from the API.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class SavingsGoalsListFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): List<SavingsGoal> {
        // This runs before the sync, so the list is requested after the cancel.
        presenter.savingsGoalsRepository
            .cancelConversion(presenter.savingsGoalId)
            .fetch()

        return presenter.savingsGoalsRepository.syncSavingsGoals().getAllFromApi()
    }
}
