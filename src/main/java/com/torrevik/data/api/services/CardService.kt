/*
 * Every card action except getPrerequisiteAmount is scoped to a cardId path segment and answers
 * with CustomerInfoResponse. A caller therefore gets the customer response back from each card
 * change rather than a card-specific body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.api.bodies.requests.SetCardPinRequest
import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import com.torrevik.data.api.bodies.responses.PrerequisiteAmountResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit REST client
 * for API calls on the /cards endpoint.
 */
interface CardService {

    @GET("cards/prerequisite-amount")
    fun getPrerequisiteAmount(@Header("Authorization") token: String): Observable<PrerequisiteAmountResponse>

    @POST("cards/{cardId}/activate")
    fun activate(@Header("Authorization") token: String,
                 @Path("cardId") cardId: Long,
                 @Body activateCardRequest: ActivateCardRequest): Observable<CustomerInfoResponse>

    /**
     * setPin and resetPin take the same SetCardPinRequest body and differ only in path.
     */
    @POST("cards/{cardId}/set-pin")
    fun setPin(@Header("Authorization") token: String,
               @Path("cardId") cardId: Long,
               @Body setCardPinRequest: SetCardPinRequest): Observable<CustomerInfoResponse>

    @POST("cards/{cardId}/reset-pin")
    fun resetPin(@Header("Authorization") token: String,
                 @Path("cardId") cardId: Long,
                 @Body setCardPinRequest: SetCardPinRequest): Observable<CustomerInfoResponse>

    /**
     * lock and unlock send no body, so the action is chosen by the path alone.
     */
    @POST("cards/{cardId}/lock")
    fun lock(@Header("Authorization") token: String,
             @Path("cardId") cardId: Long): Observable<CustomerInfoResponse>

    @POST("cards/{cardId}/unlock")
    fun unlock(@Header("Authorization") token: String,
               @Path("cardId") cardId: Long): Observable<CustomerInfoResponse>
}
