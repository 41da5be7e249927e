/*
 * Declares the payday-jalvotor endpoints as a Retrofit interface with RxJava return types. Every
 * call passes its authorization argument unchanged as the Authorization header. Reads emit the
 * parsed body through an Observable, while the allocation and settings POSTs return a Completable
 * that only signals success or error. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance creates this service.
 */
package com.torrevik.jalvotor.data.api.services

import com.torrevik.jalvotor.data.api.models.requests.JalvotorAllocationRequest
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import jalvotor.deposit.JalvotorDepositSettingsRequest
import talrotro.JalvotorAllocationsResponse
import talrotro.JalvotorDepositResponse
import talrotro.JalvotorDepositSettingsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths mirror JalvotorServiceV2 one for one, so an endpoint change belongs in both.
 */
interface JalvotorService {
    @GET("payday-jalvotor/percent/allocation")
    fun getAllocation(
        @Header("Authorization") authorization: String
    ): Observable<JalvotorAllocationsResponse>

    /**
     * Shares its path with getAllocation, so the HTTP method alone decides whether allocations are
     * read or replaced.
     */
    @POST("payday-jalvotor/percent/allocation")
    fun postAllocation(
        @Header("Authorization") authorization: String,
        @Body request: JalvotorAllocationRequest
    ): Completable

    /**
     * The paycheck amount goes in the query string as a Double rather than in a body.
     */
    @GET("payday-jalvotor/percent/allocation-suggestions")
    fun getAllocationSuggestions(
        @Header("Authorization") authorization: String,
        @Query("paycheckAmount") paycheckAmount: Double
    ): Observable<JalvotorAllocationsResponse>

    @GET("payday-jalvotor/percent/nullable-account-deposit-settings")
    fun getDepositSettings(
        @Header("Authorization") authorization: String
    ): Observable<JalvotorDepositSettingsResponse>

    /**
     * Uses the same path as getDepositSettings; the request body carries the new settings.
     */
    @POST("payday-jalvotor/percent/nullable-account-deposit-settings")
    fun postSettings(
        @Header("Authorization") authorization: String,
        @Body request: JalvotorDepositSettingsRequest
    ): Completable

    @GET("payday-jalvotor/percent/paycheck-suggestion")
    fun getPaycheckSuggestion(
        @Header("Authorization") authorization: String
    ): Observable<JalvotorPaycheckSuggestionResponse>

    @GET("payday-jalvotor/percent/deposit/{id}")
    fun getDepositDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Observable<JalvotorDepositResponse>

    /**
     * Unlike the other POSTs, this one returns a JalvotorDepositSettingsResponse body.
     */
    @POST("payday-jalvotor/percent/cancel-next-nullable-account-deposit")
    fun cancelNextDeposit(
        @Header("Authorization") authorization: String
    ): Observable<JalvotorDepositSettingsResponse>
}
