/*
 * Wraps each investment endpoint of InvestmentServiceV2 in a suspend function that runs through
 * the inherited safeApiCall and passes the inherited authorization value as the first argument.
 * Typed wrappers such as InvestmentGoalId and RegistrationToken are unwrapped to their raw value
 * before the call. Gson, the token manager, the connectivity manager and the dispatcher go
 * straight to BaseApiRepository, so this class holds no state of its own beyond the service.
 */
package api.repository

import app.httpcache.CacheManager.CacheKey
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.InvestmentServiceV2
import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.RegistrationToken
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class InvestmentApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val investmentService: InvestmentServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun cancelScheduledDeposits(id: InvestmentGoalId) = safeApiCall {
        investmentService.cancelScheduledDeposits(authorization, id.value)
    }

    /**
     * Unlike the goal methods, this takes a bare Long, so the caller must pass the event id
     * itself; nothing here checks which kind of id it is.
     */
    suspend fun cancelScheduledInvestmentEvent(id: Long) = safeApiCall {
        investmentService.cancelScheduledInvestmentEvent(authorization, id)
    }

    suspend fun cancelScheduledInvestmentWithdrawal(withdrawalId: Long) = safeApiCall {
        investmentService.cancelScheduledInvestWithdrawal(authorization, withdrawalId)
    }

    suspend fun deleteInvestmentGoal(id: InvestmentGoalId) = safeApiCall {
        investmentService.deleteInvestmentGoal(authorization, id.value)
    }

    suspend fun getEstimatedDailySavings(id: InvestmentGoalId) = safeApiCall {
        investmentService.getEstimatedDailySavings(authorization, id.value)
    }

    suspend fun getInvestmentGoal(id: InvestmentGoalId) = safeApiCall {
        investmentService.getInvestmentGoal(authorization, id.value)
    }

    /**
     * This is the only call given a cache key, CacheKey.INVESTMENT_GOALS.key. It returns just the
     * investmentGoals field of the response.
     */
    suspend fun getInvestmentGoals() = safeApiCall {
        investmentService.getInvestmentGoals(authorization, CacheKey.INVESTMENT_GOALS.key).investmentGoals
    }

    suspend fun getPortfolios(id: InvestmentGoalId) = safeApiCall {
        investmentService.getPortfolios(authorization, id.value)
    }

    suspend fun getRegistration(token: RegistrationToken) = safeApiCall {
        investmentService.getRegistration(authorization, token.token)
    }

    /**
     * Returns only the registrationToken field of the response, not the whole body.
     */
    suspend fun getRegistrationToken(id: InvestmentGoalId) = safeApiCall {
        investmentService.getRegistrationToken(authorization, id.value).registrationToken
    }

    suspend fun getUpcomingTransfers(id: InvestmentGoalId) = safeApiCall {
        investmentService.getUpcomingTransfers(authorization, id.value)
    }
}
