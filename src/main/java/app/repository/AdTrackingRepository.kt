/*
 * Registers an ad tracking record with the backend once connectivity is observed and a token is
 * available, sends the token's authorization with the record, and emits one item when the call
 * completes.
 */
package app.repository

import app.network.ConnectivityManager2
import com.torrevik.data.api.services.AdTrackingService
import com.torrevik.data.models.AdTracking
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class AdTrackingRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val service: AdTrackingService
) : BaseApiRepository(gson) {

    fun register(adTracking: AdTracking): Observable<Any> =
        connectivityManager.observeConnectivity()
            .flatMap {
                tokenManager.observeToken()
            }
            .flatMap { tokenPair ->
                // Emit a placeholder item once the call has completed
                service.register(tokenPair.authorization, adTracking)
                    .andThen(Observable.just(Any()))
            }
            .compose(handleErrors())
            .compose(applySchedulers())
}
