/*
 * Declares the pay-what-you-want endpoints: a setup read, and a contribution path that is read
 * with GET and written with PUT.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.ContributionRequest
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.SetupResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface PWYWServiceV2 {

    @GET("pay-what-you-want/setup")
    suspend fun setup(
        @Header("Authorization") authorization: String
    ): SetupResponse

    /**
     * cacheKey is sent verbatim as the Internal-Cache-Key header. The PUT to the same path sends
     * no such key and returns nothing.
     */
    @GET("pay-what-you-want/contribution")
    suspend fun status(
        @Header("Authorization") authorization: String,
        @Header("Internal-Cache-Key") cacheKey: String
    ): ContributionResponse

    @PUT("pay-what-you-want/contribution")
    suspend fun contribution(
        @Header("Authorization") authorization: String,
        @Body contributionRequest: ContributionRequest
    )
}
