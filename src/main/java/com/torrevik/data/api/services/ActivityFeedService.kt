/*
 * Four feed reads all return ActivityFeedResponse: the caller's own feed, the friends feed, and
 * the feed of one savings goal or one investment goal. Each bounds the window with from and to
 * query strings.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.ActivityFeedResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityFeedService {

    @GET("user/feed/you")
    fun you(@Header("Authorization") token: String,
            @Query("from") from: String,
            @Query("to") to: String): Observable<ActivityFeedResponse>

    @GET("user/feed/goals/{goalId}")
    fun savingsGoal(@Header("Authorization") token: String,
                    @Path("goalId") goalId: Long,
                    @Query("from") from: String?,
                    @Query("to") to: String?): Observable<ActivityFeedResponse>

    /**
     * Same shape as savingsGoal; only the investment-goals path segment differs.
     */
    @GET("user/feed/investment-goals/{goalId}")
    fun investmentGoal(@Header("Authorization") token: String,
                       @Path("goalId") goalId: Long,
                       @Query("from") from: String?,
                       @Query("to") to: String?): Observable<ActivityFeedResponse>

    @GET("user/feed/friends")
    fun friends(@Header("Authorization") token: String,
                @Query("from") from: String,
                @Query("to") to: String): Observable<ActivityFeedResponse>
}
