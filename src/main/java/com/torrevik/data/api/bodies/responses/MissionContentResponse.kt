/*
 * Gson body holding the list of MissionContent objects read from the JSON key "missionContents".
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.missions.MissionContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionContentResponse(
        @[Expose SerializedName("missionContents")] val missionContents: List<MissionContent>
)
