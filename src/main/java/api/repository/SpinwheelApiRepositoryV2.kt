/*
 * Exposes a single suspend call that runs SpinwheelServiceV2.hasCreatedLoans inside safeApiCall
 * from BaseApiRepository.
 */
package api.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.services.v2.SpinwheelServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class SpinwheelApiRepositoryV2(
        gson: Gson,
        tokenManager: TokenManager,
        connectivityManager: ConnectivityManager2,
        dispatcher: CoroutineDispatcher,
        private val spinwheelService: SpinwheelServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun hasCreatedLoans(): HasCreatedLoansResponse = safeApiCall {
        // The service receives the authorization and the key of CacheManager's STUDENT_LOAN_STATUS
        // entry as its second argument. The response is returned unchanged.
        spinwheelService.hasCreatedLoans(getAuthorization(), CacheManager.CacheKey.STUDENT_LOAN_STATUS.key)
    }
}
