/*
 * Declares suspending Retrofit calls that read activity feeds for the user, for friends, and for a
 * savings or investment goal, each limited by from and to query values.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.ActivityFeedResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityFeedServiceV2 {
    /**
     * From and to are nullable here, and Retrofit leaves out a null query parameter, so passing
     * null drops that bound from the URL.
     */
    @GET("user/feed/you")
    suspend fun you(
        @Header("Authorization") authorization: String,
        @Query("from") from: String?,
        @Query("to") to: String?
    ): ActivityFeedResponse

    @GET("user/feed/friends")
    suspend fun friends(
        @Header("Authorization") authorization: String,
        @Query("from") from: String?,
        @Query("to") to: String?
    ): ActivityFeedResponse

    /**
     * Unlike the user and friends feeds, the goal feeds require both bounds as non-null strings.
     */
    @GET("user/feed/goals/{goalId}")
    suspend fun savingsGoal(
        @Header("Authorization") authorization: String,
        @Path("goalId") goalId: Long,
        @Query("from") from: String,
        @Query("to") to: String
    ): ActivityFeedResponse

    @GET("user/feed/investment-goals/{goalId}")
    suspend fun investmentGoal(
        @Header("Authorization") authorization: String,
        @Path("goalId") goalId: Long,
        @Query("from") from: String,
        @Query("to") to: String
    ): ActivityFeedResponse
}
