/*
 * Exposes the status and setup calls of PWYWServiceV2, each run inside the inherited safeApiCall
 * with the inherited authorization value.
 */
package api.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.SetupResponse
import com.torrevik.data.api.services.v2.PWYWServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class PWYWApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val pwywService: PWYWServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun status(): ContributionResponse = safeApiCall {
        // Unlike setup, status passes the PWYW cache key from CacheManager.CacheKey along with the
        // authorization.
        pwywService.status(authorization, CacheManager.CacheKey.PWYW.key)
    }

    /**
     * Setup sends only the authorization and returns a SetupResponse.
     */
    suspend fun setup(): SetupResponse = safeApiCall {
        pwywService.setup(authorization)
    }
}
