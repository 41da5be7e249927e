/*
 * Returns the stored goal for the presenter's goal id from disk; throws when it is absent.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class PredictionGoalLoader(private val presenter: SavingsGoalDetailsPresenterV2) {

    suspend fun load(): SavingsGoal = presenter.run {
        savingsGoalsRepository.observeSavingsGoalState(savingsGoalId).getByIdFromDisk()!!
    }
}
