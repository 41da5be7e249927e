package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.User
import we.Expose
import we.FeatureKey

/**
 * Unlike the other list responses here, users is nullable.
 */
data class ConnectedUsersResponse(
    @field:Expose
    @field:FeatureKey("users")
    val users: List<User>?
)
