/*
 * Exposes one Retrofit call that fetches savings account terms, using the caller's Authorization
 * header.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.TermsResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface SavingsAccountServiceV2 {
    @GET("savingsaccount/terms")
    suspend fun terms(@Header("Authorization") header: String): TermsResponse
}
