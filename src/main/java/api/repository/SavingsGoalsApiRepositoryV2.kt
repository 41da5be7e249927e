/*
 * Wraps a savings-goals remote service so callers get plain models back. Every method runs its
 * request inside safeApiCall from BaseApiRepository, passes getAuthorization() as the first
 * argument and unwraps the field the caller needs from the response. The class keeps no state
 * besides the service; the other constructor values go to the base class.
 */
package api.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.CancelConversionRequest
import com.torrevik.data.api.bodies.requests.CancelSavingsEventsRequest
import com.torrevik.data.api.bodies.requests.InvestEligibilityRequest
import com.torrevik.data.api.bodies.requests.SavingsGoalRequest
import com.torrevik.data.api.services.v2.SavingsGoalsServiceV2
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.OngoingTransfers
import com.torrevik.data.models.SavingsGoal
import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only savingsGoalsService is kept as a field; gson, tokenManager, connectivityManager and
 * dispatcher are passed straight to BaseApiRepository.
 */
class SavingsGoalsApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val savingsGoalsService: SavingsGoalsServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun getSavingsGoals(): List<SavingsGoal> = safeApiCall {
        val response =
            savingsGoalsService.getSavingsGoals(
                getAuthorization(),
                CacheManager.CacheKey.SAVINGS_GOALS.key
            )

        val goals = response.savingsGoals

        return@safeApiCall goals
    }

    /**
     * The server's version of the goal is returned, so its fields may differ from what the caller
     * held before.
     */
    suspend fun completeGoal(goalId: GoalId.SavingsGoalId): SavingsGoal = safeApiCall {
        return@safeApiCall savingsGoalsService.completeGoal(
            getAuthorization(),
            SavingsGoalRequest(goalId)
        ).savingsGoal
    }

    suspend fun reactivateCompletedSavingsGoal(goalId: GoalId.SavingsGoalId): SavingsGoal = safeApiCall {
        return@safeApiCall savingsGoalsService.reactivateGoal(
            getAuthorization(),
            SavingsGoalRequest(goalId)
        ).savingsGoal
    }

    suspend fun savingsGoalDelete(goal: SavingsGoal): SavingsGoal = safeApiCall {
        savingsGoalsService.savingsGoalDelete(
            getAuthorization(),
            SavingsGoalRequest(goal.id)
        )

        // The delete response is thrown away. The result is a copy of the goal passed in with only
        // its status set to DELETED, so its other fields are never refreshed from the server.
        return@safeApiCall goal.copy(status = SavingsGoal.Status.DELETED)
    }

    suspend fun cancelPendingSavingsEvents(
        pendingIds: List<Long>
    ): OngoingTransfers = safeApiCall {
        return@safeApiCall savingsGoalsService.cancelPendingSavingsEvents(
            getAuthorization(),
            CancelSavingsEventsRequest(pendingIds)
        ).ongoingTransfers
    }

    suspend fun getEstimatedDailySavings(
        goalId: GoalId.SavingsGoalId
    ): EstimatedDailySavings = safeApiCall {
        // Only the raw goalId.value is sent rather than a request body, and the whole response is
        // returned as the model.
        return@safeApiCall savingsGoalsService.getEstimatedDailySavings(
            getAuthorization(),
            goalId.value
        )
    }

    suspend fun cancelConversion(goalId: GoalId.SavingsGoalId) = safeApiCall {
        return@safeApiCall savingsGoalsService.cancelConversion(
            getAuthorization(),
            CancelConversionRequest(goalId)
        ).let { goalId }
    }

    suspend fun checkInvestEligibility(
        goalId: GoalId.SavingsGoalId?,
        amount: Cents,
        clientDate: org.joda.time.LocalDate?
    ) = safeApiCall {
        // The client's date is sent as targetDate.
        return@safeApiCall savingsGoalsService.checkInvestEligibility(
            getAuthorization(),
            InvestEligibilityRequest(
                goalId,
                amount,
                clientDate
            )
        )
    }
}
