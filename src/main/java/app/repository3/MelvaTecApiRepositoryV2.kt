/*
 * Sends the send-email request through MelvaTecServiceV2, with BaseApiRepository supplying the
 * shared setup and safeApiCall.
 */
package app.repository3

import app.network.ConnectivityManager2
import com.torrevik.melvatec.data.api.services.MelvaTecServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher
import com.google.gson.Gson

class MelvaTecApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val serviceV2: MelvaTecServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * Wraps the call in safeApiCall with the authorization value from BaseApiRepository; any
     * result is discarded, so the function returns Unit.
     */
    suspend fun postSendEmail() {
        safeApiCall { serviceV2.postSendEmail(authorization) }
    }
}
