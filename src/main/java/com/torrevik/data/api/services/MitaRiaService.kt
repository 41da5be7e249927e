/*
 * Reads the plain goals/overview path, with no type segment, into a GoalsOverviewResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.GoalsOverviewResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface MitaRiaService {
    @GET("goals/overview")
    fun getGoalCollections(@Header("Authorization") token: String): Observable<GoalsOverviewResponse>
}
