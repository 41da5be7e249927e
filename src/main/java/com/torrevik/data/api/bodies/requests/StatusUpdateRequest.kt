package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.missions.MissionState
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * finalRating defaults to null; only status is required for an update.
 */
data class StatusUpdateRequest(
    @field:a_2 @field:c_2("status") val status: MissionState.Status,
    @field:a_2 @field:c_2("finalRating") val finalRating: Int? = null
)
