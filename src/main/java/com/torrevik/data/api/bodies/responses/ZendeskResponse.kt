/*
 * Gson-mapped response that carries only the user identifier string from the "userIdentifier" key.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZendeskResponse(
        @Expose @SerializedName("userIdentifier") val userIdentifier: String
)
