/*
 * Declares one Retrofit POST to "signup-code-validation". It has no Authorization header; the only
 * input is the ValidateSignUpCodeRequest body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.ValidateSignUpCodeRequest
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ReferralService {

    companion object {
        const val PATH = "signup-code-validation"
    }

    @POST(PATH)
    fun validateSignUpCode(
        @Body
        body: ValidateSignUpCodeRequest
    ): Observable<ValidateSignUpCodeResponse>
}
