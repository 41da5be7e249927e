/*
 * Wraps the memberships list of a JSON response so Gson maps the "memberships" key to
 * AvailableMembership items.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.membership.AvailableMembership
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvailableMembershipsResponse(
    @Expose @SerializedName("memberships")
    val memberships: List<AvailableMembership>
)
