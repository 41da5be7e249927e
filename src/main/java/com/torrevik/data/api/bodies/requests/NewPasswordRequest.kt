package com.torrevik.data.api.bodies.requests

import we.Expose
import we.SerializedName

data
/**
 * Only the email is sent, and it cannot be null.
 */
class NewPasswordRequest(
    @Expose @SerializedName("email") val email: String
)
