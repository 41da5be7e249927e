package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.missions.MissionContent
import we.Expose
import we.FeatureKey

/**
 * missionContents is non-nullable, so callers iterate it without null checks.
 */
data class MissionContentResponse(
        @[Expose FeatureKey("missionContents")] val missionContents: List<MissionContent>
)
