/*
 * Wraps a single public token string under the JSON key publicToken as a request body.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaidV2UpdateConnectionRequest(
        @Expose @SerializedName("publicToken")
        val publicToken: String
)
