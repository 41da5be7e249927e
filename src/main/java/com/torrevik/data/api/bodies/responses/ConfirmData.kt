package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * All four strings are non-nullable with no defaults, so each must be supplied.
 */
data class ConfirmData(
    @field:Expose @field:FeatureKey("title") val title: String,
    @field:Expose @field:FeatureKey("body") val body: String,
    @field:Expose @field:FeatureKey("leaveReviewButtonText") val leaveReviewButtonText: String,
    @field:Expose @field:FeatureKey("remindLaterButtonText") val remindLaterButtonText: String
)
