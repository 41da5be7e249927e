package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Each of the three flags switches one feature; no field here is nullable.
 */
data class SpinwheelTokenResponse(
    @Expose @FeatureKey("token") val token: String,
    @Expose @FeatureKey("environment") val environment: String,
    @Expose @FeatureKey("enableRefinance") val enableRefinance: Boolean,
    @Expose @FeatureKey("enableOneTimePayment") val enableOneTimePayment: Boolean,
    @Expose @FeatureKey("enableAutoDebit") val enableAutoDebit: Boolean
)
