/*
 * Fetches goal collections from MitaRiaServiceV2 through the inherited safeApiCall.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.MitaRiaServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class MitaRiaApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val mitaRiaService: MitaRiaServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * The inherited authorization is the only value passed, and the result is whatever safeApiCall
     * returns for the service response.
     */
    suspend fun getGoalCollections() =
        safeApiCall { mitaRiaService.getGoalCollections(authorization) }
}
