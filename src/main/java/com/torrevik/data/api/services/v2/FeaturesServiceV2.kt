/*
 * Declares one suspending Retrofit call that fetches the features response, sending the given
 * Authorization value as a header.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.FeaturesResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface FeaturesServiceV2 {
    @GET("features")
    suspend fun features(@Header("Authorization") authorization: String): FeaturesResponse
}
