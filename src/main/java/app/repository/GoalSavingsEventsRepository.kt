/*
 * Fetches goal savings events of a given type, switching to a fresh request whenever connectivity
 * or the token emits again, and passes the response through handleErrors and then applySchedulers.
 */
package app.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.GoalSavingsEventsResponse
import com.torrevik.data.api.services.GoalSavingsEventService
import data.session.TokenManager
import io.reactivex.Observable

class GoalSavingsEventsRepository(gson: Gson,
        private val tokenManager: TokenManager,
        private val connectivityManager: ConnectivityManager2,
        private val goalSavingsEventService: GoalSavingsEventService
) : BaseApiRepository(gson) {

    /**
     * offset may be null and is forwarded to the service unchanged, as is type.
     */
    fun getGoalSavingsEvents(type: String, offset: String?): Observable<GoalSavingsEventsResponse> {
        return connectivityManager.observeConnectivity()
                .switchMap { tokenManager.observeToken() }
                .switchMap { goalSavingsEventService.getGoalSavingsEvents(it.authorization, type, offset) }
                .compose(handleErrors())
                .compose(applySchedulers())
    }
}
