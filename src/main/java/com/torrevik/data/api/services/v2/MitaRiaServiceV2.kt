/*
 * Declares one suspending Retrofit call that reads the goals overview, exposed under the name
 * getGoalCollections.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.GoalsOverviewResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface MitaRiaServiceV2 {
    @GET("goals/overview")
    suspend fun getGoalCollections(
            @Header("Authorization") authorization: String): GoalsOverviewResponse

}
