/*
 * Streams the A/B tests assigned to the user, unwrapped from the API response, with errors and
 * threading handled by the base repository transformers.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.AbTestResponse
import com.torrevik.data.api.services.AbTestService
import com.torrevik.data.models.AbTest
import io.reactivex.Observable
import app.network.ConnectivityManager2
import data.session.TokenManager

class AbTestRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val abTestService: AbTestService
) : BaseApiRepository(gson) {

    fun getAssignedTests(): Observable<List<AbTest>> {
        // switchMap means a new connectivity or token value cancels any request still in flight
        // and starts a fresh one with the latest authorization.
        return connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { abTestService.getAssignedTests(it.authorization) }
            .map(AbTestResponse::assignedTests)
            .compose(this.handleErrors())
            .compose(this.applySchedulers())
    }

}
