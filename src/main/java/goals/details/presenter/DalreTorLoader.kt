/*
 * Reads the saved goal from disk and, when it is linked to an investment goal, fetches a
 * registration token for that goal and returns both as DalreTorData, else null.
 */
package goals.details.presenter

import com.torrevik.data.models.isNotNull
import com.torrevik.investments.models.DalreTorData

class DalreTorLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): DalreTorData? = presenter.run {
        val customerBuilder = savingsGoalsRepository.observeSavingsGoalState(savingsGoalId)
        // Throws if the goal is not on disk.
        val localSavingsGoal = customerBuilder.getByIdFromDisk()!!

        localSavingsGoal.connectedInvestmentGoalId?.takeIf { it.isNotNull() }?.let { id ->
            val registrationToken = investmentRepository.getGoalDetails(id).fetchRegistrationToken()
            DalreTorData(
                investmentGoalId = id,
                registrationToken = registrationToken
            )
        }
    }
}
