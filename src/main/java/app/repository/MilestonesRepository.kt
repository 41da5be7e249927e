/*
 * Fetches milestones through MilestonesService. The token's authorization value is added to each
 * request once connectivity and the token stream have emitted.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.MilestonesResponse
import com.torrevik.data.api.services.MilestonesService
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable

class MilestonesRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val milestonesService: MilestonesService

) : BaseApiRepository(gson) {

    /**
     * from may be null and is passed to the service as is. A newer token cancels an unfinished
     * request through switchMap.
     */
    fun milestones(from: String?): Observable<MilestonesResponse> = connectivityManager.observeConnectivity()
        .switchMap { tokenManager.observeToken() }
        .switchMap { token ->
            milestonesService.milestones(token.authorization, from)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
}
