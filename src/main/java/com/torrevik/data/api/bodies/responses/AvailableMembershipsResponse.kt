package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.membership.AvailableMembership
import we.a_2
import we.c_2

/**
 * memberships is a non-null list type, though it may be empty.
 */
data class AvailableMembershipsResponse(
    @a_2 @c_2("memberships")
    val memberships: List<AvailableMembership>
)
