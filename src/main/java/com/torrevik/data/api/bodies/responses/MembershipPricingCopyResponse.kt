package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * The key "membershipCopy" is independent of the property name membershipPricingCopy.
 */
data class MembershipPricingCopyResponse (
        @[Expose FeatureKey("membershipCopy")] val membershipPricingCopy: String
)
