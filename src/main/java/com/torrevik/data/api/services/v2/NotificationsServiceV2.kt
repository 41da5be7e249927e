/*
 * Declares one suspend POST, notifications/register-device, that sends a RegisterDeviceRequest
 * with the caller's Authorization header and returns nothing.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.RegisterDeviceRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationsServiceV2 {

    @POST("notifications/register-device")
    suspend fun registerDevice(
        @Header("Authorization") authorization: String,
        @Body registerDeviceRequest: RegisterDeviceRequest
    )
}
