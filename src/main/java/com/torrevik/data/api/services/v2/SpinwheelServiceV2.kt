/*
 * Declares three Retrofit student-loan calls: fetching a token, checking whether loans were
 * created, and marking them created. Each call passes the caller's Authorization value, and the
 * check also forwards an Internal-Cache-Key header unchanged. markCreated returns Unit, so its
 * response body is discarded.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.SpinwheelTokenResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SpinwheelServiceV2 {

    @GET("student-loan/spinwheel-token")
    suspend fun spinwheelToken(@Header("Authorization") token: String): SpinwheelTokenResponse

    @GET("student-loan/has-created-loans")
    suspend fun hasCreatedLoans(
        @Header("Authorization") token: String,
        @Header("Internal-Cache-Key") internalCacheKey: String,
    ): HasCreatedLoansResponse

    @POST("student-loan/mark-created")
    suspend fun markCreated(@Header("Authorization") token: String)
}
