package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.FeaturesResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit REST client
 * for API calls on the /features endpoint.
 */
interface FeaturesService {

    /**
     * Needs only the Authorization value. No cache-key header is sent, unlike the account and
     * customer lookups.
     */
    @GET("features")
    fun features(@Header("Authorization") token: String): Observable<FeaturesResponse>
}
