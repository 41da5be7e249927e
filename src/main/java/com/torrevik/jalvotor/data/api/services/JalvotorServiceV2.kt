/*
 * Declares the same eight endpoints as JalvotorService as suspend functions that return the parsed
 * body directly, so callers invoke them from a coroutine instead of subscribing. The authorization
 * argument becomes the Authorization header unchanged on every call. Both interfaces read the same
 * response models, so a model change affects both.
 */
package com.torrevik.jalvotor.data.api.services

import com.torrevik.jalvotor.data.api.models.requests.JalvotorAllocationRequest
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import jalvotor.deposit.JalvotorDepositSettingsRequest
import talrotro.JalvotorAllocationsResponse
import talrotro.JalvotorDepositResponse
import talrotro.JalvotorDepositSettingsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Coroutine counterpart of JalvotorService: errors are thrown rather than emitted, and a non-2xx
 * response raises HttpException.
 */
interface JalvotorServiceV2 {
    @GET("payday-jalvotor/percent/allocation")
    suspend fun getAllocation(
        @Header("Authorization") authorization: String
    ): JalvotorAllocationsResponse

    /**
     * Declares no return type, so it returns Unit and the body of a successful response is
     * discarded.
     */
    @POST("payday-jalvotor/percent/allocation")
    suspend fun postAllocation(
        @Header("Authorization") authorization: String,
        @Body request: JalvotorAllocationRequest
    )

    /**
     * As in JalvotorService, the amount travels as a Double query parameter.
     */
    @GET("payday-jalvotor/percent/allocation-suggestions")
    suspend fun getAllocationSuggestions(
        @Header("Authorization") authorization: String,
        @Query("paycheckAmount") paycheckAmount: Double
    ): JalvotorAllocationsResponse

    @GET("payday-jalvotor/percent/nullable-account-deposit-settings")
    suspend fun getDepositSettings(
        @Header("Authorization") authorization: String
    ): JalvotorDepositSettingsResponse

    @POST("payday-jalvotor/percent/nullable-account-deposit-settings")
    suspend fun postSettings(
        @Header("Authorization") authorization: String,
        @Body request: JalvotorDepositSettingsRequest
    )

    @GET("payday-jalvotor/percent/paycheck-suggestion")
    suspend fun getPaycheckSuggestion(
        @Header("Authorization") authorization: String
    ): JalvotorPaycheckSuggestionResponse

    /**
     * The id argument is URL-encoded into the {id} path segment.
     */
    @GET("payday-jalvotor/percent/deposit/{id}")
    suspend fun getDepositDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): JalvotorDepositResponse

    /**
     * Sends only the header and no request body, yet returns the updated deposit settings parsed
     * from the response.
     */
    @POST("payday-jalvotor/percent/cancel-next-nullable-account-deposit")
    suspend fun cancelNextDeposit(
        @Header("Authorization") authorization: String
    ): JalvotorDepositSettingsResponse
}
