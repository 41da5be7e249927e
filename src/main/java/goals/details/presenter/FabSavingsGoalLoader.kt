/*
 * Returns the stored goal for the presenter's goal id from disk; throws when nothing is stored for
 * it.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

class FabSavingsGoalLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): SavingsGoal = presenter.run {
        val goalState = savingsGoalsRepository.observeSavingsGoalState(savingsGoalId)
        goalState.getByIdFromDisk()!!
    }
}
