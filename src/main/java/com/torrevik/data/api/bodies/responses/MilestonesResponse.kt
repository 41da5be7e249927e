package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Milestone
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * milestones is non-nullable; callers can iterate it without a null check.
 */
data class MilestonesResponse (
        @[Expose FeatureKey("milestones")] val milestones: List<Milestone>
)
