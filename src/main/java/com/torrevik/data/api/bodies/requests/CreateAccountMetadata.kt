/*
 * Extra data sent with account creation: a pricing group plus optional analytics, referral and
 * sign-up code values.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * pricingGroup has no default, so every caller must pass it, even if only as null.
 */
data class CreateAccountMetadata(
    @Expose @SerializedName("pricingGroup") val pricingGroup: String?,
    @Expose @SerializedName("mixpanelDistinctId") val mixpanelDistinctId: String? = null,
    @Expose @SerializedName("referringUserId") val referringUserId: String? = null,
    @Expose @SerializedName("signUpCode") val signUpCode: String? = null
)
