/*
 * Fetches a goal summary for a given type through GoalSummaryService. The request is sent only
 * after connectivity and a token have emitted, and the token's authorization value is attached.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import com.torrevik.data.api.services.GoalSummaryService
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable

class GoalSummaryRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val goalSummaryService: GoalSummaryService
) : BaseApiRepository(gson) {

    /**
     * type is passed through unchanged, and switchMap drops an unfinished request when a newer
     * token arrives.
     */
    fun goalsOverview(type: String): Observable<GoalSummaryResponse> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { token -> goalSummaryService.getGoalsOverview(token.authorization, type) }
            .compose(handleErrors())
            .compose(applySchedulers())
}
