/*
 * Registers a device token and package name for notifications, and sends the registration again
 * for each connectivity or token item.
 */
package app.repository

import app.network.ConnectivityManager2
import com.torrevik.data.api.bodies.requests.RegisterDeviceRequest
import com.torrevik.data.api.services.NotificationsService
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class NotificationsRepository(gson: Gson,
                              private val tokenManager: TokenManager,
                              private val connectivityManager: ConnectivityManager2,
                              private val notificationsService: NotificationsService
) : BaseApiRepository(gson) {

    fun registerDevice(deviceToken: String, packageName: String): Observable<Any> {
        // The request body is built once and reused for every re-registration. switchMap drops an
        // in-flight registration when a newer connectivity or token item arrives. Success shows
        // only as the appended Any item.
        val request = RegisterDeviceRequest(deviceToken, packageName)

        return connectivityManager.observeConnectivity()
                .switchMap { tokenManager.observeToken() }
                // Follow the call with a single item
                .switchMap { notificationsService.registerDevice(it.authorization, request).andThen(Observable.just(Any())) }
                .compose(handleErrors())
                .compose(applySchedulers())
    }
}
