/*
 * Reads and refreshes bank connections through BankConnectionsServiceV2. Each call runs inside the
 * inherited safeApiCall and gets its authorization value from getAuthorization at request time.
 * Both calls return only the bankConnections list of the response.
 */
package api.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.BankConnectionsServiceV2
import com.torrevik.data.models.BankConnection
import data.session.BaseApiRepository
import data.session.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class BanksApiRepositoryV2 @Inject constructor(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: BankConnectionsServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {
    /**
     * Passes the BANK_CONNECTIONS cache key along with the authorization, which
     * updateBankConnections does not pass.
     */
    suspend fun getBankConnections(): List<BankConnection> = safeApiCall {
        service.getBankConnections(getAuthorization(), CacheManager.CacheKey.BANK_CONNECTIONS.key).bankConnections
    }

    suspend fun updateBankConnections(): List<BankConnection> = safeApiCall {
        service.update(getAuthorization()).bankConnections
    }
}
