package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * htmlBody is read from the "body" key, not a key of its own name.
 */
data class SetupData(
    @Expose @FeatureKey("title") val title: String,
    @Expose @FeatureKey("subtitle") val subtitle: String,
    @Expose @FeatureKey("body") val htmlBody: String,
    @Expose @FeatureKey("disclaimer") val disclaimer: String
)
