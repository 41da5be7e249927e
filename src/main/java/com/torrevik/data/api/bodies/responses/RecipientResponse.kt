package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Recipient
import we.Expose
import we.FeatureKey

/**
 * Wraps exactly one non-null Recipient.
 */
data class RecipientResponse(
    @FeatureKey("recipient")
    @Expose
    val recipient: Recipient
)
