/*
 * Fetches the upcoming deposits for one fixed savings goal and returns the response's deposits
 * field. That field is nullable, so callers must handle null.
 */
package app.upcoming

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.UpcomingForGoal
import api.repository.UpcomingDepositApiRepositoryV2

class GetUpcomingGoalDepositsV2(
        private val upcomingDepositsApiRepository: UpcomingDepositApiRepositoryV2,
        private val savingsGoalId: GoalId.SavingsGoalId
) {

    suspend fun api() : UpcomingForGoal? {
        return upcomingDepositsApiRepository.getGoalDeposits(savingsGoalId).deposits
    }
}
