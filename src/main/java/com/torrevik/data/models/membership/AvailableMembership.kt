package com.torrevik.data.models.membership

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object for available membership
 */
data class AvailableMembership(
        @Expose @SerializedName("type") val type: MembershipType,
        @Expose @SerializedName("amount") val amount: Cents?,
        @Expose @SerializedName("freeTrialDays") var freeTrialDays: Int = 0,
        @Expose @SerializedName("downgradeMessage") var downgradeMessage: String? = null,
        @Expose @SerializedName("discountedFrom") val discountedFrom: Cents?,
        @Expose @SerializedName("discountLabel") val discountLabel: String?,
        @Expose @SerializedName("paywallInfo") val paywallInfo: List<PaywallInfo>

)
