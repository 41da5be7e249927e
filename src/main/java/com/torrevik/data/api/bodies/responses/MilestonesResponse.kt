package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Milestone
import we.Expose
import we.FeatureKey

/**
 * milestones is non-nullable; callers can iterate it without a null check.
 */
data class MilestonesResponse (
        @[Expose FeatureKey("milestones")] val milestones: List<Milestone>
)
