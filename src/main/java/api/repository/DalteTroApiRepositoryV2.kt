/*
 * Fetches recipients and sends a check through DalteTroServiceV2. Both methods run their request
 * inside the inherited safeApiCall and take authorization from getAuthorization. Each returns a
 * single field of the response.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.api.services.v2.DalteTroServiceV2
import com.torrevik.data.models.Check
import com.torrevik.data.models.Recipient
import data.session.BaseApiRepository
import data.session.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DalteTroApiRepositoryV2 @Inject constructor(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: DalteTroServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun getRecipients(): List<Recipient> = safeApiCall {
        service.getRecipients(getAuthorization()).recipients
    }

    /**
     * Forwards the caller's request unchanged and returns the check object from the response.
     */
    suspend fun sendCheck(request: SendCheckRequest): Check = safeApiCall {
        service.sendCheck(getAuthorization(), request).check
    }
}
