/*
 * Gson fills users from the "users" key; the list is nullable, so a missing or null key leaves it
 * null.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.User
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConnectedUsersResponse(
    @field:Expose
    @field:SerializedName("users")
    val users: List<User>?
)
