package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only pricingGroup has no default, so callers must pass it, even as null.
 */
data class CreateAccountMetadata(
    @a_2 @c_2("pricingGroup") val pricingGroup: String?,
    @a_2 @c_2("mixpanelDistinctId") val mixpanelDistinctId: String? = null,
    @a_2 @c_2("referringUserId") val referringUserId: String? = null,
    @a_2 @c_2("signUpCode") val signUpCode: String? = null
)
