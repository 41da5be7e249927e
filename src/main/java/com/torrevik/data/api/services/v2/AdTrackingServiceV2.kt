/*
 * Declares one suspending Retrofit call that posts an AdTracking body to register it; no response
 * body is read.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.models.AdTracking
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AdTrackingServiceV2 {
    @POST("ad-tracking/register")
    suspend fun register(
        @Header("Authorization") authorization: String,
        @Body adTracking: AdTracking
    )
}
