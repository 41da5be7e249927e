/*
 * Declares one suspend POST, signup-code-validation, that sends a ValidateSignUpCodeRequest body
 * and declares no Authorization header parameter.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.ValidateSignUpCodeRequest
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ReferralServiceV2 {

    @POST("signup-code-validation")
    suspend fun validateSignUpCode(
        @Body request: ValidateSignUpCodeRequest
    ): ValidateSignUpCodeResponse
}
