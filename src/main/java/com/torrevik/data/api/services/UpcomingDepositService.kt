/*
 * Reads and cancels upcoming scheduled deposits, keyed either by goal id or by account id. For
 * each key, the GET and the DELETE share one path and differ only in HTTP method. The reads return
 * typed responses, while the cancellations are Completables that carry no body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.UpcomingDepositsForAccountResponse
import com.torrevik.data.api.bodies.responses.UpcomingDepositsForGoalResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface UpcomingDepositService {
    /**
     * goalId and accountId are written into the path as Longs.
     */
    @GET("deposits/upcoming/goal/{goalId}")
    fun getGoalUpcoming(@Header("Authorization") authToken: String, @Path("goalId") goalId: Long)
        : Observable<UpcomingDepositsForGoalResponse>

    @GET("deposits/upcoming/account/{accountId}")
    fun getAccountUpcoming(@Header("Authorization") authToken: String, @Path("accountId") accountId: Long)
        : Observable<UpcomingDepositsForAccountResponse>

    @DELETE("deposits/upcoming/goal/{goalId}")
    fun cancelScheduledDepositsForGoal(@Header("Authorization") authToken: String, @Path("goalId") goalId: Long)
        : Completable

    @DELETE("deposits/upcoming/account/{accountId}")
    fun cancelScheduledDepositsForAccount(@Header("Authorization") authToken: String, @Path("accountId") accountId: Long)
        : Completable
}
