/*
 * Fetches the feature list through FeaturesServiceV2, inside the inherited safeApiCall.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.FeaturesServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class FeaturesApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val featuresService: FeaturesServiceV2
) : BaseApiRepository(
    gson,
    tokenManager,
    connectivityManager,
    dispatcher
) {
    /**
     * Reads the token from TokenManager directly, so a missing token sends an empty header; only
     * the response's features field is returned.
     */
    suspend fun features() =
        safeApiCall { featuresService.features(tokenManager.getToken()?.authorization.orEmpty()).features }
}
