package com.torrevik.data.models.membership

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Object for available membership
 */
data class AvailableMembership(
        @a_2 @SerializedName("type") val type: MembershipType,
        @a_2 @SerializedName("amount") val amount: Cents?,
        @a_2 @SerializedName("freeTrialDays") var freeTrialDays: Int = 0,
        @a_2 @SerializedName("downgradeMessage") var downgradeMessage: String? = null,
        @a_2 @SerializedName("discountedFrom") val discountedFrom: Cents?,
        @a_2 @SerializedName("discountLabel") val discountLabel: String?,
        @a_2 @SerializedName("paywallInfo") val paywallInfo: List<PaywallInfo>

)
