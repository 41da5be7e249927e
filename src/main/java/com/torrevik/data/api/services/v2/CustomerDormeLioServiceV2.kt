package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.CustomerDormeLioRequest
import com.torrevik.data.api.bodies.responses.CustomerDormeLioResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Both calls return a CustomerDormeLioResponse, so the result of an answer is handled the same
 * way as a fetched question.
 */
interface CustomerDormeLioServiceV2 {
    @GET("customer-due-diligence/question")
    suspend fun question(@Header("Authorization") authorization: String): CustomerDormeLioResponse

    @POST("customer-due-diligence/answer")
    suspend fun answer(@Header("Authorization") authorization: String,
               @Body customerDormeLioRequest: CustomerDormeLioRequest): CustomerDormeLioResponse
}
