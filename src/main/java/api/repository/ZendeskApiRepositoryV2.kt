/*
 * Requests a user identifier from ZendeskServiceV2 inside the inherited safeApiCall, using
 * getAuthorization for the authorization argument.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.ZendeskResponse
import com.torrevik.data.api.services.v2.ZendeskServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ZendeskApiRepositoryV2 @Inject constructor(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: ZendeskServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * Returns the whole ZendeskResponse rather than a single field taken from it.
     */
    suspend fun userIdentifier(): ZendeskResponse = safeApiCall {
        service.userIdentifier(getAuthorization())
    }
}
