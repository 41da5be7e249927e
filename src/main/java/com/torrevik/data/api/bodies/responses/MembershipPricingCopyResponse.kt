package com.torrevik.data.api.bodies.responses

import we.Expose
import we.FeatureKey

/**
 * The key "membershipCopy" is independent of the property name membershipPricingCopy.
 */
data class MembershipPricingCopyResponse (
        @[Expose FeatureKey("membershipCopy")] val membershipPricingCopy: String
)
