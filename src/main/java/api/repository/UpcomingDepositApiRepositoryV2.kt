/*
 * Reads or cancels scheduled deposits for an account or a savings goal through the version-two
 * upcoming-deposit service. Every method wraps its service call in the base class's safeApiCall,
 * passing the getAuthorization value and the id unwrapped to its raw value, and returns what
 * safeApiCall yields.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.UpcomingDepositsForAccountResponse
import com.torrevik.data.api.bodies.responses.UpcomingDepositsForGoalResponse
import com.torrevik.data.api.services.v2.UpcomingDepositServiceV2
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class UpcomingDepositApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val upcomingDepositService: UpcomingDepositServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * No value reaches the caller; the return statement only passes along the Unit that
     * safeApiCall yields for this block.
     */
    suspend fun cancelScheduledAccountDeposits(accountId: Id.AccountId) {
        return safeApiCall { upcomingDepositService.cancelScheduledDepositsForAccount(getAuthorization(), accountId.value) }
    }

    /**
     * Goal ids use the GoalId.SavingsGoalId wrapper rather than Id, but are unwrapped the same
     * way.
     */
    suspend fun cancelScheduledGoalDeposits(goalId: GoalId.SavingsGoalId) {
        return safeApiCall { upcomingDepositService.cancelScheduledDepositsForGoal(getAuthorization(), goalId.value) }
    }

    suspend fun getAccountDeposits(accountId: Id.AccountId): UpcomingDepositsForAccountResponse {
        return safeApiCall { upcomingDepositService.getAccountUpcoming(getAuthorization(), accountId.value) }
    }

    suspend fun getGoalDeposits(goalId: GoalId.SavingsGoalId): UpcomingDepositsForGoalResponse {
        return safeApiCall { upcomingDepositService.getGoalUpcoming(getAuthorization(), goalId.value) }
    }
}
