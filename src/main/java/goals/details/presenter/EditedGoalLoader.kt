/*
 * Returns the goal as currently stored on disk for the presenter's goal id; throws if none is
 * stored.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class EditedGoalLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): SavingsGoal = presenter.run {
        val goalState = savingsGoalsRepository.observeSavingsGoalState(savingsGoalId)
        goalState.getByIdFromDisk()!!
    }
}
