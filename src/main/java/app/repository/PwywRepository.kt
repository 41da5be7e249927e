/*
 * Wraps the pay-what-you-want endpoints of PWYWService: making a contribution, loading setup data
 * and reading the contribution status. Each call waits for connectivity and a token and uses
 * flatMap, so repeated token emissions start extra requests rather than cancelling earlier ones.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.ContributionRequest
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.SetupResponse
import com.torrevik.data.api.services.PWYWService
import com.torrevik.data.models.Cents
import app.httpcache.CacheManager
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable

class PwywRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val pwywService: PWYWService
) : BaseApiRepository(gson) {

    /**
     * Wraps the Cents amount in a ContributionRequest. The placeholder appears only if the call
     * completes without error.
     */
    fun contribute(amount: Cents): Observable<Any> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { token ->
            // Emit a single placeholder item once the request has completed
            pwywService.contribution(token.authorization, ContributionRequest(amount))
                .andThen(Observable.just<Any>(Object()))
        }
        .compose(handleErrors())
        .compose(applySchedulers())

    fun setup(): Observable<SetupResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { token ->
            pwywService.setup(token.authorization)
        }
        .compose(handleErrors())
        .compose(applySchedulers())

    /**
     * Passes the PWYW key from CacheManager alongside the authorization value to the status call.
     */
    fun status(): Observable<ContributionResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { token ->
            pwywService.status(token.authorization, CacheManager.CacheKey.PWYW.key)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
}
