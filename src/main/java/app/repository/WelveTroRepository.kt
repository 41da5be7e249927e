/*
 * Looks up ATM locations near a point through WelveTroService. The service call is made once
 * connectivity and a token are available, and only the list of locations is passed on to callers.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.services.WelveTroService
import com.torrevik.data.models.atm.AtmLocation
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable

class WelveTroRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val welveTroService: WelveTroService

) : BaseApiRepository(gson) {

    /**
     * Latitude and longitude are passed as strings and the radius in miles as an Int, all
     * unchanged. switchMap drops an unfinished lookup when a newer token arrives.
     */
    fun atmLocations(
        latitude: String,
        longitude: String,
        radiusMiles: Int
    ): Observable<List<AtmLocation>> = connectivityManager.observeConnectivity()
        .switchMap { tokenManager.observeToken() }
        .switchMap { token ->
            welveTroService.atmLocator(token.authorization, latitude, longitude, radiusMiles)
        }
        .map { it.locations }
        .compose(handleErrors())
        .compose(applySchedulers())
}
