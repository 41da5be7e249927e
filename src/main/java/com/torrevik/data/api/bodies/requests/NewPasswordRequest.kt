/*
 * Gson request body carrying only an email under key email.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data
class NewPasswordRequest(
    @Expose @SerializedName("email") val email: String
)
