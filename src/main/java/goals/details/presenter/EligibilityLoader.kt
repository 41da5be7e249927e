/*
 * Loads the stored goal, converts it to common goal info, asks the repository for its invest
 * eligibility and returns the info and the fetched response together.
 */
package goals.details.presenter

import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo

class EligibilityLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): Pair<CommonGoalInfo, InvestEligibilityResponse> = // goal info and its invest eligibility response
        presenter.run {
            val goalState = savingsGoalsRepository.observeSavingsGoalState(savingsGoalId)
            val localSavingsGoal = goalState.getByIdFromDisk()!!
            val goalInfo = toCommonGoalInfo(localSavingsGoal)
            // Throws if the converted info has no goal id; a missing target amount is sent as
            // zero.
            val saver = savingsGoalsRepository.checkInvestEligibility(
                goalInfo.savingsGoalId!!,
                goalInfo.targetAmount ?: Cents.zero,
                goalInfo.targetDate
            )
            val response = saver.fetch()

            Pair(goalInfo, response)
        }
}
