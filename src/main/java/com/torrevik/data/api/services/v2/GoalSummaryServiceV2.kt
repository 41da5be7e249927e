/*
 * Declares one suspend GET, goal-summary, that sends the caller's Authorization header and returns
 * a GoalSummaryResponse.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface GoalSummaryServiceV2 {

    @GET("goal-summary")
    suspend fun getGoalSummary(
        @Header("Authorization") authorization: String
    ): GoalSummaryResponse
}
