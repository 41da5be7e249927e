/*
 * Declares Retrofit endpoints under split-income that read recent incomes, read and write
 * requested balances and the goal distribution, preview transfers and submit them. Every method is
 * a suspend call that takes the caller's full Authorization header value, and a non-2xx reply is
 * thrown as an exception rather than returned. Paths have no leading slash, so they resolve under
 * the base URL's path. The requested-balances and goal-distribution endpoints each use one path
 * for both directions: GET reads and POST writes.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.AllaRelPreviewRequest
import com.torrevik.data.api.bodies.requests.RequestedBalancesRequest
import com.torrevik.data.api.bodies.requests.SubmitGoalDistributionRequest
import com.torrevik.data.api.bodies.responses.GoalDistributionResponse
import com.torrevik.data.api.bodies.responses.AllaRelPreviewResponse
import com.torrevik.data.api.bodies.responses.AllaRelTransferRequest
import com.torrevik.data.api.bodies.responses.RecentIncomesResponse
import com.torrevik.data.api.bodies.responses.RequestedBalancesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AllaRelServiceV2 {

    @GET("split-income")
    suspend fun getRecentIncomes(
        @Header("Authorization") authorization: String
    ): RecentIncomesResponse

    @GET("split-income/requested-balances")
    suspend fun getRequestedBalances(
        @Header("Authorization") authorization: String
    ): RequestedBalancesResponse

    @POST("split-income/requested-balances")
    suspend fun setRequestedBalances(
        @Header("Authorization") authorization: String,
        @Body request: RequestedBalancesRequest,
    )

    @GET("split-income/goal-distribution")
    suspend fun getGoalDistribution(
        @Header("Authorization") authorization: String
    ): GoalDistributionResponse

    @POST("split-income/goal-distribution")
    suspend fun submitGoalDistribution(
        @Header("Authorization") authorization: String,
        @Body request: SubmitGoalDistributionRequest
    )

    /**
     * This is a POST, so the preview input travels as a request body. submitTransfers posts to the
     * same path without /preview and gets no body back.
     */
    @POST("split-income/transfer/preview")
    suspend fun getPreviewTransfers(
        @Header("Authorization") authorization: String,
        @Body request: AllaRelPreviewRequest
    ): AllaRelPreviewResponse

    @POST("split-income/transfer")
    suspend fun submitTransfers(
        @Header("Authorization") authorization: String,
        @Body request: AllaRelTransferRequest
    )
}
