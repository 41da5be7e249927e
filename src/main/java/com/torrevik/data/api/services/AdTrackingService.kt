/*
 * Posts an AdTracking body to register ad tracking; the Completable result reports only success or
 * failure, with no response body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.models.AdTracking
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AdTrackingService {
    @POST("ad-tracking/register")
    fun register(@Header("Authorization") authorization: String,
                 @Body adTracking: AdTracking): Completable
}
