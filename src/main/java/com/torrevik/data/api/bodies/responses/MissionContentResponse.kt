package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.missions.MissionContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * missionContents is non-nullable, so callers iterate it without null checks.
 */
data class MissionContentResponse(
        @[Expose FeatureKey("missionContents")] val missionContents: List<MissionContent>
)
