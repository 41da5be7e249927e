package app.repository

import app.network.ConnectivityManager2
import com.torrevik.data.api.services.DrareNorService
import com.torrevik.data.models.DrareNor
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class DrareNorRepository(gson: Gson,
                                 private val tokenManager: TokenManager,
                                 private val connectivityManager: ConnectivityManager2,
                                 private val service: DrareNorService
) : BaseApiRepository(gson) {

    /**
     * The service response is emitted as is; no field is unwrapped from it.
     */
    fun getDrareNor(): Observable<DrareNor> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap { service.get(it.authorization) }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    /**
     * The same drareNor object is sent on every request triggered by a new connectivity or
     * token item. With flatMap these requests may overlap and emit in completion order.
     */
    fun updateDrareNor(drareNor: DrareNor): Observable<DrareNor> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap { service.update(it.authorization, drareNor) }
                .compose(handleErrors())
                .compose(applySchedulers())
    }
}
