package com.torrevik.data.api.bodies.responses

import we.Expose
import we.FeatureKey

/**
 * Non-null, so every instance carries a token.
 */
data class PublicTokenResponse(
    @FeatureKey("publicToken")
    @Expose
    val publicToken: String
)
