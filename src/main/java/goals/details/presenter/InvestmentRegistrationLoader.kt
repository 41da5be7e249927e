/*
 * Builds the pair that applyRegistrationStatus consumes. The first value is the disk-cached goal's
 * conversion eligibility. The second is a registration status, present only when the goal has a
 * connected investment goal.
 */
package goals.details.presenter

import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.isNotNull

suspend fun SavingsGoalDetailsPresenterV2.fetchInvestmentRegistrationStatus(): Pair<Boolean, RegistrationStatus?> {
    // The !! throws when no goal for savingsGoalId is cached on disk.
    val savingsGoal = savingsGoalsRepository
        .observeSavingsGoalState(savingsGoalId)
        .getByIdFromDisk()!!
    val connectedInvestmentGoalId = savingsGoal.connectedInvestmentGoalId
    val registerResponse = if (connectedInvestmentGoalId != null && connectedInvestmentGoalId.isNotNull()) {
        val token = investmentRepository
            .getGoalDetails(connectedInvestmentGoalId)
            .fetchRegistrationToken()
        investmentRepository.registerDevice(token).register()
    } else null
    // With no usable connected id, no investment calls are made and the status is null.
    return savingsGoal.eligibleForConversionToInvestment to registerResponse?.registrationStatus
}
