/*
 * Wraps a response body whose "invites" array Gson maps onto a list of ClaimedGoalInvite models.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.ClaimedGoalInvite
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClaimedGoalInvitesResponse(
    @field:Expose
    @field:SerializedName("invites")
    val invites: List<ClaimedGoalInvite>
)
