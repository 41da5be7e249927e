/*
 * Declares one suspending Retrofit call that fetches the assigned A/B tests, sending the given
 * Authorization value as a header.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.AbTestResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface AbTestServiceV2 {
    @GET("ab-tests")
    suspend fun getAssignedTests(@Header("Authorization") authorization: String): AbTestResponse
}
