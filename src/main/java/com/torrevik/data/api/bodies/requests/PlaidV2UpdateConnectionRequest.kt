package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Updating a Plaid connection sends only the public token string.
 */
data class PlaidV2UpdateConnectionRequest(
        @a_2 @c_2("publicToken")
        val publicToken: String
)
