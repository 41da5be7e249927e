/*
 * Declares suspending Retrofit calls for the budget: store, read and delete it, read its period
 * ids, suggested amount and interval, include or exclude transactions, and store or delete manual
 * entries. The two getBudget overloads call the same path and differ only in the query parameter
 * they send.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.UpdateBudgetRequest
import com.torrevik.data.api.bodies.requests.UpdateManualEntryRequest
import com.torrevik.data.api.bodies.responses.BudgetIntervalResponse
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.api.bodies.responses.BudgetResponse
import com.torrevik.data.api.bodies.responses.BudgetSuggestedResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BudgetServiceV2 {
    @POST("budget")
    suspend fun storeBudget(@Header("Authorization") authorization: String,
                    @Body request: UpdateBudgetRequest): BudgetResponse

    @GET("budget/period-ids")
    suspend fun getBudgetPeriodIds(@Header("Authorization") authorization: String): BudgetPeriodIdsResponse

    /**
     * Kotlin picks this overload for an Int argument and sends it as the period query; a String
     * argument selects the periodId overload below.
     */
    @GET("budget")
    suspend fun getBudget(@Header("Authorization") authorization: String,
                  @Query("period") period: Int): BudgetResponse

    @GET("budget")
    suspend fun getBudget(@Header("Authorization") authorization: String,
                  @Query("periodId") periodId: String): BudgetResponse

    @GET("budget/suggested")
    suspend fun getSuggestedAmount(@Header("Authorization") authorization: String): BudgetSuggestedResponse

    @GET("budget/interval")
    suspend fun getBudgetInterval(@Header("Authorization") authorization: String): BudgetIntervalResponse

    /**
     * A null excludedAmount is left out of the URL, because Retrofit omits null query parameters.
     */
    @POST("budget/transactions/{transactionId}/exclude")
    suspend fun excludeTransaction(@Header("Authorization") authorization: String,
                           @Path("transactionId") transactionId: Long,
                           @Query("excludedAmount") excludedAmount: Double?)

    /**
     * Reverses excludeTransaction for the same transaction id; no response body is read.
     */
    @POST("budget/transactions/{transactionId}/include")
    suspend fun includeTransaction(@Header("Authorization") authorization: String,
                           @Path("transactionId") transactionId: Long)

    @POST("budget/manual-entry")
    suspend fun storeManualEntry(@Header("Authorization") authorization: String,
                         @Body request: UpdateManualEntryRequest)

    @DELETE("budget/manual-entry/{id}")
    suspend fun deleteManualEntry(@Header("Authorization") authorization: String, @Path("id") id: Long)

    /**
     * Takes no id or body, unlike deleteManualEntry, which names the entry in its path.
     */
    @DELETE("budget")
    suspend fun deleteBudget(@Header("Authorization") authorization: String)
}
