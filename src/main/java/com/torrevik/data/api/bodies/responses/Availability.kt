package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * ineligibilityReason is nullable; recommended and eligibility are always non-null.
 */
data class Availability(
    @a_2 @c_2("recommended")
    val recommended: Boolean,
    @a_2 @c_2("eligibility")
    val eligibility: Eligibility,
    @a_2 @c_2("ineligibilityReason")
    val ineligibilityReason: String?
)
