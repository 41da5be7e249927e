/*
 * Declares Retrofit endpoints for missions: fetching mission contents and the user's mission
 * states, starting a mission, and updating one mission's status by id. startMission and
 * statusUpdate both return the resulting MissionState.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.StartMissionRequest
import com.torrevik.data.api.bodies.requests.StatusUpdateRequest
import com.torrevik.data.api.bodies.responses.MissionContentResponse
import com.torrevik.data.api.bodies.responses.MissionStatesResponse
import com.torrevik.data.models.missions.MissionState
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MissionService {

    companion object {
        /**
         * Has no trailing slash, so statusUpdate adds its own, giving "user-missions/{id}".
         */
        const val PATH_MISSIONS = "user-missions"
        const val PATH_MISSION_CONTENTS = "mission-contents"
    }

    @GET(PATH_MISSION_CONTENTS)
    fun getMissionContents(
        @Header("Authorization") accessToken: String
    ): Observable<MissionContentResponse>

    @GET(PATH_MISSIONS)
    fun getMissions(
        @Header("Authorization") accessToken: String
    ): Observable<MissionStatesResponse>

    @POST(PATH_MISSIONS)
    fun startMission(
        @Header("Authorization") accessToken: String,
        @Body body: StartMissionRequest
    ): Observable<MissionState>

    /**
     * id fills the {id} segment, so 42 gives "user-missions/42"; the same path as getMissions is
     * reached with PUT plus an id.
     */
    @PUT("$PATH_MISSIONS/{id}")
    fun statusUpdate(
        @Header("Authorization") accessToken: String,
        @Path("id") id: Long,
        @Body body: StatusUpdateRequest
    ): Observable<MissionState>
}
