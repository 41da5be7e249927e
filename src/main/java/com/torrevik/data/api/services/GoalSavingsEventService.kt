/*
 * Reads savings events for a goal type named in the path. offset is nullable, and Retrofit leaves
 * a null query out of the URL, so the call can be made without one.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.GoalSavingsEventsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface GoalSavingsEventService {

    @GET("goals/overview/{type}/events")
    fun getGoalSavingsEvents(@Header("Authorization") authorization: String,
                             @Path("type") type: String,
                             @Query("offset") offset: String?
    ): Observable<GoalSavingsEventsResponse>
}
