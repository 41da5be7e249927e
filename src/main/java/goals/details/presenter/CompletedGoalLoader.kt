package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class CompletedGoalLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): SavingsGoal = presenter.run {
        // Built through completeSavingsGoal rather than getByIdFromDisk, so no null assertion.
        savingsGoalsRepository.completeSavingsGoal(savingsGoalId).build()
    }
}
