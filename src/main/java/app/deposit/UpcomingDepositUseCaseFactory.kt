/*
 * Builds the cancel and fetch use cases for upcoming deposits, for either an account or a savings
 * goal. Each call passes the one shared UpcomingDepositApiRepositoryV2 plus the target id into a
 * new instance, so callers create one per id.
 */
package app.deposit

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

import api.repository.UpcomingDepositApiRepositoryV2

import app.upcoming.CancelUpcomingAccountDepositsBuilderV2
import app.upcoming.CancelUpcomingGoalDepositsBuilderV2
import app.upcoming.GetUpcomingAccountDepositsV2
import app.upcoming.GetUpcomingGoalDepositsV2

/**
 * This class is responsible for creating usecases backed by the upcoming deposit API repository.
 */
class UpcomingDepositUseCaseFactory(private val upcomingDepositApiRepository: UpcomingDepositApiRepositoryV2) {
    /**
     * The two ...DepositsUseCase methods return cancel builders, and the two ...UpcomingUseCase
     * methods return the Get use cases; the account and goal variants differ only in the id type
     * they take.
     */
    fun createAccountDepositsUseCase(accountId: Id.AccountId) =
            CancelUpcomingAccountDepositsBuilderV2(upcomingDepositApiRepository, accountId)

    fun createGoalDepositsUseCase(savingsGoalId: GoalId.SavingsGoalId) =
            CancelUpcomingGoalDepositsBuilderV2(upcomingDepositApiRepository, savingsGoalId)

    fun createAccountUpcomingUseCase(accountId: Id.AccountId) =
            GetUpcomingAccountDepositsV2(upcomingDepositApiRepository, accountId)

    fun createGoalUpcomingUseCase(goalId: GoalId.SavingsGoalId) =
            GetUpcomingGoalDepositsV2(upcomingDepositApiRepository, goalId)
}
