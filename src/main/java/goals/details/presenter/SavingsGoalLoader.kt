/*
 * Reads the presenter's goal from disk; the !! throws when it isn't cached.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

suspend fun SavingsGoalDetailsPresenterV2.loadSavingsGoal(): SavingsGoal {
    return savingsGoalsRepository.observeSavingsGoalState(savingsGoalId).getByIdFromDisk()!!
}
