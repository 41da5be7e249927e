/*
 * Declares two Retrofit calls: one fetches a nonce for a package name and username, the other
 * posts a signature for verification. Unlike the services beside it, neither call sends an
 * Authorization header.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.VerifySignatureRequest
import com.torrevik.data.api.bodies.responses.SafetyNetNonceResponse
import com.torrevik.data.api.bodies.responses.SafetyNetVerificationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SafetyNetServiceV2 {
    @GET("safety-net/nonce")
    suspend fun getNonce(
        @Query("packageName") packageName: String,
        @Query("username") username: String,
    ): SafetyNetNonceResponse

    @POST("safety-net/verify")
    suspend fun verifySignature(@Body verifySignatureRequest: VerifySignatureRequest): SafetyNetVerificationResponse
}
