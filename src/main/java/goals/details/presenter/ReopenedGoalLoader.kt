package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class ReopenedGoalLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): SavingsGoal = presenter.run {
        // Built through reactivateCompletedSavingsGoal rather than getByIdFromDisk, so no null assertion.
        savingsGoalsRepository.reactivateCompletedSavingsGoal(savingsGoalId).build()
    }
}
