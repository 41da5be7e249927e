package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.membership.AvailableMembership
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * memberships is a non-null list type, though it may be empty.
 */
data class AvailableMembershipsResponse(
    @a_2 @c_2("memberships")
    val memberships: List<AvailableMembership>
)
