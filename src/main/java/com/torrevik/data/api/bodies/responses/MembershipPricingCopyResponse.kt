/*
 * Gson body holding the membership pricing text, read from the JSON key "membershipCopy".
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipPricingCopyResponse (
        @[Expose SerializedName("membershipCopy")] val membershipPricingCopy: String
)
