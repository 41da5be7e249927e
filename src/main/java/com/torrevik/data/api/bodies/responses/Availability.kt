/*
 * Carries an availability result read by Gson: a recommended flag, an Eligibility value and a
 * reason string that may be null.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Availability(
    @Expose @SerializedName("recommended")
    val recommended: Boolean,
    @Expose @SerializedName("eligibility")
    val eligibility: Eligibility,
    @Expose @SerializedName("ineligibilityReason")
    val ineligibilityReason: String?
)
