/*
 * Reads the summary for one goal type, given as a path segment, into a GoalSummaryResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface GoalSummaryService {
    @GET("goals/overview/{type}/summary")
    fun getGoalsOverview(@Header("Authorization") token: String, @Path("type") type: String?): Observable<GoalSummaryResponse>
}
