package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.DrareNorServiceV2
import com.torrevik.data.models.DrareNor
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class DrareNorApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: DrareNorServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * Sends the whole funding object and returns the DrareNor from the service call; the
     * instance passed in is not changed here.
     */
    suspend fun update(funding: DrareNor): DrareNor = safeApiCall {
        service.update(authorization, funding)
    }
}
