package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Recipient
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Wraps exactly one non-null Recipient.
 */
data class RecipientResponse(
    @FeatureKey("recipient")
    @Expose
    val recipient: Recipient
)
