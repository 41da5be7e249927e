/*
 * Fetches FentaZa data for a mode, and FentaZa onboarding data, from GoalsService, authorizing
 * each call with the current token. Connectivity to token uses flatMap, so token streams from
 * earlier connectivity emissions stay subscribed; token to request uses switchMap, so a newer
 * token disposes the pending request.
 */
package app.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.FentaZaResponse
import com.torrevik.data.api.bodies.responses.FentaZaV2Response
import com.torrevik.data.api.services.GoalsService
import com.torrevik.data.models.fentaza.FentaZaMode
import data.session.TokenManager
import io.reactivex.Observable

class FentaZaRepository(gson: Gson,
                               private val tokenManager: TokenManager,
                               private val connectivityManager: ConnectivityManager2,
                               private val goalsService: GoalsService
) : BaseApiRepository(gson) {

    /**
     * Only applySchedulers is composed here; neither method has the handleErrors step used in the
     * other repositories.
     */
    fun getFentaZa(mode: FentaZaMode): Observable<FentaZaResponse>{
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .switchMap { goalsService.getFentaZa(it.authorization, mode.mode) }
                .compose(applySchedulers())
    }

    fun getFentaZaOnboarding(): Observable<FentaZaV2Response> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .switchMap { goalsService.getFentaZaOnboarding(it.authorization) }
                .compose(applySchedulers())
    }
}
