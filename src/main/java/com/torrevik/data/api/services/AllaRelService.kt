/*
 * Declares the Retrofit endpoints for splitting income. They cover reading recent incomes,
 * previewing and submitting transfers, and reading and writing requested balances and goal
 * distribution. Every method sends the caller's string unchanged as the Authorization header, so
 * the caller must supply the full header value. Reads return an Observable of the parsed response
 * body. Transfer submission and the two writes return a Completable that carries no body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.AllaRelPreviewRequest
import com.torrevik.data.api.bodies.requests.RequestedBalancesRequest
import com.torrevik.data.api.bodies.requests.SubmitGoalDistributionRequest
import com.torrevik.data.api.bodies.responses.GoalDistributionResponse
import com.torrevik.data.api.bodies.responses.AllaRelPreviewResponse
import com.torrevik.data.api.bodies.responses.AllaRelTransferRequest
import com.torrevik.data.api.bodies.responses.RecentIncomesResponse
import com.torrevik.data.api.bodies.responses.RequestedBalancesResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AllaRelService {

    companion object {
        /**
         * Ends in a slash so endpoint strings can append segments directly, for example
         * "${PATH}transfer" becomes "split-income/transfer".
         */
        const val PATH = "split-income/"
    }

    /**
     * Spelled out without PATH and without the trailing slash, so changing PATH does not move this
     * endpoint.
     */
    @GET("split-income")
    fun getRecentIncomes(
        @Header("Authorization") authHeader: String
    ): Observable<RecentIncomesResponse>

    @POST("${PATH}transfer/preview")
    fun getPreviewTransfers(
        @Header("Authorization") authHeader: String,
        @Body allaRelPreviewRequest: AllaRelPreviewRequest
    ): Observable<AllaRelPreviewResponse>

    @POST("${PATH}transfer")
    fun submitTransfers(
        @Header("Authorization") authHeader: String,
        @Body allaRelTransferRequest: AllaRelTransferRequest
    ): Completable

    /**
     * Shares its path with setRequestedBalances; only the HTTP method and the request body differ.
     */
    @GET("${PATH}requested-balances")
    fun getRequestedBalances(
        @Header("Authorization") authHeader: String
    ): Observable<RequestedBalancesResponse>

    @POST("${PATH}requested-balances")
    fun setRequestedBalances(
        @Header("Authorization") authHeader: String,
        @Body requestedBalancesRequest: RequestedBalancesRequest
    ): Completable

    @GET("${PATH}goal-distribution")
    fun getGoalDistribution(
        @Header("Authorization") authHeader: String
    ): Observable<GoalDistributionResponse>

    @POST("${PATH}goal-distribution")
    fun submitGoalDistribution(
        @Header("Authorization") authHeader: String,
        @Body submitGoalDistributionRequest: SubmitGoalDistributionRequest
    ): Completable
}
