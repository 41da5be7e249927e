/*
 * Exposes two suspend calls on CustomerDormeLioServiceV2, one that sends an answer payload and one
 * that fetches questions, each run inside the inherited safeApiCall.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.CustomerDormeLioRequest
import com.torrevik.data.api.services.v2.CustomerDormeLioServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gson, TokenManager, ConnectivityManager2 and the dispatcher pass straight to BaseApiRepository;
 * only the service is kept here.
 */
class CustomerDormeLioApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val customerDormeLioServiceV2: CustomerDormeLioServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * payload is handed to the service unchanged. Both calls send the inherited
     * authorization rather than reading the token here.
     */
    suspend fun answer(payload: CustomerDormeLioRequest) =
        safeApiCall { customerDormeLioServiceV2.answer(authorization, payload) }

    /**
     * Takes no input of its own and forwards only the inherited authorization to the service's
     * question method.
     */
    suspend fun questions() =
        safeApiCall { customerDormeLioServiceV2.question(authorization) }
}
