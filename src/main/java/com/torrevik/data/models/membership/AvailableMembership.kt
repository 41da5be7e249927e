package com.torrevik.data.models.membership

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Object for available membership
 */
data class AvailableMembership(
        @a_2 @c_2("type") val type: MembershipType,
        @a_2 @c_2("amount") val amount: Cents?,
        @a_2 @c_2("freeTrialDays") var freeTrialDays: Int = 0,
        @a_2 @c_2("downgradeMessage") var downgradeMessage: String? = null,
        @a_2 @c_2("discountedFrom") val discountedFrom: Cents?,
        @a_2 @c_2("discountLabel") val discountLabel: String?,
        @a_2 @c_2("paywallInfo") val paywallInfo: List<PaywallInfo>

)
