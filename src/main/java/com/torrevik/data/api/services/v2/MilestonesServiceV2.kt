/*
 * Declares one suspend GET, milestones, that sends from as a query value. The lowercase
 * authorization header still matches, because HTTP header names are case-insensitive.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.MilestonesResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MilestonesServiceV2 {

    @GET("milestones")
    suspend fun milestones(
        @Header("authorization") authorization: String,
        @Query("from") from: String
    ): MilestonesResponse
}
