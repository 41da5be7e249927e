/*
 * Budget calls read, store and delete the caller's budget, list its interval and period ids, fetch
 * a suggested amount, and adjust it by including or excluding transactions or by storing and
 * deleting manual entries. Write calls with no useful reply return Completable; the reads and
 * storeBudget return Observables of their response bodies.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.UpdateBudgetRequest
import com.torrevik.data.api.bodies.requests.UpdateManualEntryRequest
import com.torrevik.data.api.bodies.responses.BudgetIntervalResponse
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.api.bodies.responses.BudgetResponse
import com.torrevik.data.api.bodies.responses.BudgetSuggestedResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BudgetService {
    /**
     * getBudget is overloaded on one path: this form selects by an Int period query, the next by a
     * periodId string.
     */
    @GET("budget")
    fun getBudget(@Header("Authorization") token: String,
                  @Query("period") period: Int): Observable<BudgetResponse>

    @GET("budget")
    fun getBudget(@Header("Authorization") token: String,
                  @Query("periodId") periodId: String): Observable<BudgetResponse>

    @POST("budget")
    fun storeBudget(@Header("Authorization") token: String,
                    @Body updateBudgetRequest: UpdateBudgetRequest): Observable<BudgetResponse>

    /**
     * Takes no id, so it acts on the budget as a whole.
     */
    @DELETE("budget")
    fun deleteBudget(@Header("Authorization") token: String): Completable

    @GET("budget/interval")
    fun getBudgetInterval(@Header("Authorization") token: String): Observable<BudgetIntervalResponse>

    @GET("budget/period-ids")
    fun getBudgetPeriodIds(@Header("Authorization") token: String): Observable<BudgetPeriodIdsResponse>

    @GET("budget/suggested")
    fun getSuggestedAmount(@Header("Authorization") token: String): Observable<BudgetSuggestedResponse>

    @POST("budget/transactions/{transactionId}/exclude")
    fun excludeTransaction(@Header("Authorization") token: String,
                           @Path("transactionId") transactionId: Long,
                           @Query("excludedAmount") excludedAmount: Double?): Completable

    /**
     * Include takes only the transaction id and no amount.
     */
    @POST("budget/transactions/{transactionId}/include")
    fun includeTransaction(@Header("Authorization") token: String,
                           @Path("transactionId") transactionId: Long): Completable

    /**
     * Manual entries are created by a POST with a body but removed by DELETE on their id; the
     * store call returns no body.
     */
    @POST("budget/manual-entry")
    fun storeManualEntry(@Header("Authorization") token: String,
                         @Body updateManualEntryRequest: UpdateManualEntryRequest): Completable

    @DELETE("budget/manual-entry/{id}")
    fun deleteManualEntry(@Header("Authorization") token: String,
                          @Path("id") manualEntryId: Long): Completable
}
