/*
 * Gson body holding the list of MissionState objects read from the JSON key "missions".
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.missions.MissionState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionStatesResponse (
        @[Expose SerializedName("missions")] val missions: List<MissionState>
)
