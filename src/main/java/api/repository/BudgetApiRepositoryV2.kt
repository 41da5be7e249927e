/*
 * Retrieves budget period ids, and the budget for a single period, from BudgetServiceV2. Each
 * request is wrapped in the inherited safeApiCall, with the authorization obtained from
 * getAuthorization inside the wrapper.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.api.services.v2.BudgetServiceV2
import com.torrevik.data.models.Budget
import data.session.BaseApiRepository
import data.session.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class BudgetApiRepositoryV2 @Inject constructor(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val budgetService: BudgetServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun getBudgetPeriodsIds(): BudgetPeriodIdsResponse = safeApiCall {
        budgetService.getBudgetPeriodIds(getAuthorization())
    }

    /**
     * The budget field is taken from the response after safeApiCall returns, outside the wrapper,
     * and the declared result may be null.
     */
    suspend fun getBudget(period: Int): Budget? = safeApiCall {
        budgetService.getBudget(getAuthorization(), period)
    }.budget
}
