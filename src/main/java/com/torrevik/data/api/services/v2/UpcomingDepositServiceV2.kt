/*
 * Declares Retrofit calls that list or cancel upcoming deposits, addressed either by account id or
 * by goal id. Each resource path is read with GET and cleared with DELETE on the same URL.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.UpcomingDepositsForAccountResponse
import com.torrevik.data.api.bodies.responses.UpcomingDepositsForGoalResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface UpcomingDepositServiceV2 {

    /**
     * Both cancel calls return Unit, so Retrofit discards the body and reports only failing
     * statuses, as an HttpException.
     */
    @DELETE("deposits/upcoming/account/{accountId}")
    suspend fun cancelScheduledDepositsForAccount(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Long,
    )

    @DELETE("deposits/upcoming/goal/{goalId}")
    suspend fun cancelScheduledDepositsForGoal(
        @Header("Authorization") authHeader: String,
        @Path("goalId") goalId: Long,
    )

    @GET("deposits/upcoming/account/{accountId}")
    suspend fun getAccountUpcoming(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Long,
    ): UpcomingDepositsForAccountResponse

    @GET("deposits/upcoming/goal/{goalId}")
    suspend fun getGoalUpcoming(
        @Header("Authorization") authHeader: String,
        @Path("goalId") goalId: Long,
    ): UpcomingDepositsForGoalResponse

}
