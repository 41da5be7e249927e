/*
 * Cancels the scheduled deposits of one fixed savings goal through the repository, passing the id
 * as goalId. Errors are not caught here.
 */
package app.upcoming

import com.torrevik.data.models.GoalId
import api.repository.UpcomingDepositApiRepositoryV2

class CancelUpcomingGoalDepositsBuilderV2(
        private val upcomingDepositsApiRepository: UpcomingDepositApiRepositoryV2,
        private val savingsGoalId: GoalId.SavingsGoalId
) {
    suspend fun api() {
        upcomingDepositsApiRepository.cancelScheduledGoalDeposits(
                goalId = savingsGoalId
        )
    }
}
