package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class ReopenedGoalLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): SavingsGoal = presenter.run {
        // Built through observeSavingsGoal rather than getByIdFromDisk, so no null assertion.
        savingsGoalsRepository.observeSavingsGoal(savingsGoalId).build()
    }
}
