/*
 * Requests an IFTTT auth code and an IFTTT user token from IftttServiceV2; no call order is
 * enforced here, and each call sends the inherited authorization through safeApiCall.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.IftttServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class IftttApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val iftttService: IftttServiceV2
) : BaseApiRepository(
    gson,
    tokenManager,
    connectivityManager,
    dispatcher
) {
    /**
     * Takes no input besides the inherited authorization.
     */
    suspend fun getIftttAuthCode() =
        safeApiCall { iftttService.getIftttAuthCode(authorization) }

    /**
     * Calls a separate endpoint from getIftttAuthCode and does not pass its result along.
     */
    suspend fun getIftttUserToken() =
        safeApiCall { iftttService.getIftttUserToken(authorization) }
}
