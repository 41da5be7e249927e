package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.ClaimedGoalInvite
import we.Expose
import we.FeatureKey

/**
 * Response body holding a non-nullable list of ClaimedGoalInvite.
 */
data class ClaimedGoalInvitesResponse(
    @field:Expose
    @field:FeatureKey("invites")
    val invites: List<ClaimedGoalInvite>
)
