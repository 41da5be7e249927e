package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * Updating a Plaid connection sends only the public token string.
 */
data class PlaidV2UpdateConnectionRequest(
        @a_2 @c_2("publicToken")
        val publicToken: String
)
