/*
 * Declares two Retrofit calls for the SafetyNet attestation exchange, neither of which sends an
 * Authorization header: one fetches a nonce for a package and an optional user, and the other
 * posts the signed result for verification.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.VerifySignatureRequest
import com.torrevik.data.api.bodies.responses.SafetyNetNonceResponse
import com.torrevik.data.api.bodies.responses.SafetyNetVerificationResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SafetyNetService {
    /**
     * A null username leaves out that query parameter entirely.
     */
    @GET("safety-net/nonce")
    fun getNonce(@Query("packageName") packageName: String, @Query("username") username: String?)
        : Observable<SafetyNetNonceResponse>

    @POST("safety-net/verify")
    fun verifySignature(@Body signature: VerifySignatureRequest)
        : Observable<SafetyNetVerificationResponse>
}
