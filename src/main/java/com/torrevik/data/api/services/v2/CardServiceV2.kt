/*
 * Declares suspending Retrofit calls that act on one card by id: activate, lock, unlock, and set
 * or reset its PIN. It also reads the card prerequisite amount. Each of these card actions returns
 * a CustomerInfoResponse, not a card-specific type.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.api.bodies.requests.SetCardPinRequest
import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import com.torrevik.data.api.bodies.responses.PrerequisiteAmountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CardServiceV2 {
    @POST("cards/{cardId}/activate")
    suspend fun activate(@Header("Authorization") authorization: String,
                 @Path("cardId") cardId: Long,
                 @Body body: ActivateCardRequest): CustomerInfoResponse

    /**
     * Lock and unlock send no body; only the card id in the path varies.
     */
    @POST("cards/{cardId}/lock")
    suspend fun lock(@Header("Authorization") authorization: String, @Path("cardId") cardId: Long): CustomerInfoResponse

    @POST("cards/{cardId}/unlock")
    suspend fun unlock(@Header("Authorization") authorization: String, @Path("cardId") cardId: Long): CustomerInfoResponse

    /**
     * setPin and resetPin take the same SetCardPinRequest body and differ only in their path.
     */
    @POST("cards/{cardId}/set-pin")
    suspend fun setPin(@Header("Authorization") authorization: String,
               @Path("cardId") cardId: Long,
               @Body body: SetCardPinRequest): CustomerInfoResponse

    @POST("cards/{cardId}/reset-pin")
    suspend fun resetPin(@Header("Authorization") authorization: String,
                 @Path("cardId") cardId: Long,
                 @Body body: SetCardPinRequest): CustomerInfoResponse

    @GET("cards/prerequisite-amount")
    suspend fun getPrerequisiteAmount(@Header("Authorization") authorization: String): PrerequisiteAmountResponse
}
