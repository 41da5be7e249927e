/*
 * Declares one Retrofit POST to "notifications/register-device". It sends a RegisterDeviceRequest
 * with the Authorization header and completes without a response body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.RegisterDeviceRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationsService {

    companion object {
        const val PATH = "notifications/"
    }

    @POST("${PATH}register-device")
    fun registerDevice(
        @Header("Authorization") accessToken: String,
        @Body registerDeviceRequest: RegisterDeviceRequest
    ): Completable
}
