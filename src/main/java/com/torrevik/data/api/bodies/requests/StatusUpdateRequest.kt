/*
 * Request body that sets a mission's status, with a final rating that defaults to null when none
 * is given.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.missions.MissionState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatusUpdateRequest(
    @field:Expose @field:SerializedName("status") val status: MissionState.Status,
    @field:Expose @field:SerializedName("finalRating") val finalRating: Int? = null
)
