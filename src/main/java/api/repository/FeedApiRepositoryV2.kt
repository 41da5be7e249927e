/*
 * Loads two activity feeds, friends and you, through ActivityFeedServiceV2, each inside the
 * inherited safeApiCall with the inherited authorization.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.ActivityFeedServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class FeedApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val activityFeedService: ActivityFeedServiceV2
) : BaseApiRepository(
    gson,
    tokenManager,
    connectivityManager,
    dispatcher
) {
    /**
     * userId and nextPage may both be null and go to the service unchanged.
     */
    suspend fun friends(userId: String?, nextPage: String?) =
        safeApiCall { activityFeedService.friends(authorization, userId, nextPage) }

    /**
     * Takes the same parameters and uses the same wrapping as friends, but calls a different
     * service endpoint.
     */
    suspend fun you(userId: String?, nextPage: String?) =
        safeApiCall { activityFeedService.you(authorization, userId, nextPage) }
}
