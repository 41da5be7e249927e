/*
 * Declares the Retrofit mission endpoints: list user missions and mission contents, start a
 * mission, and update a mission's status. Starting and updating share the user-missions path, as a
 * POST to the collection or a PUT to user-missions/{id}, and both return a MissionState.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.StartMissionRequest
import com.torrevik.data.api.bodies.requests.StatusUpdateRequest
import com.torrevik.data.api.bodies.responses.MissionContentResponse
import com.torrevik.data.api.bodies.responses.MissionStatesResponse
import com.torrevik.data.models.missions.MissionState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MissionServiceV2 {

    @GET("user-missions")
    suspend fun getMissions(
        @Header("Authorization") authorization: String
    ): MissionStatesResponse

    @GET("mission-contents")
    suspend fun getMissionContents(
        @Header("Authorization") authorization: String
    ): MissionContentResponse

    @POST("user-missions")
    suspend fun startMission(
        @Header("Authorization") authorization: String,
        @Body request: StartMissionRequest
    ): MissionState

    /**
     * The Long id fills the path, so 42 gives user-missions/42, and the StatusUpdateRequest goes
     * in the body.
     */
    @PUT("user-missions/{id}")
    suspend fun statusUpdate(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @Body request: StatusUpdateRequest
    ): MissionState
}
