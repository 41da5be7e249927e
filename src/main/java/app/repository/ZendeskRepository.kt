/*
 * Fetches the Zendesk user identifier for the signed-in user, with shared error mapping and
 * threading.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.ZendeskResponse
import com.torrevik.data.api.services.ZendeskService
import io.reactivex.Observable
import app.network.ConnectivityManager2
import data.session.TokenManager

class ZendeskRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val service: ZendeskService
) : BaseApiRepository(gson) {

    fun getUserIdentifier(): Observable<ZendeskResponse> {
        return connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMapSingle { service.userIdentifier(it.authorization) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())
    }

}
