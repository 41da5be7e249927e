/*
 * Response body splitting referrals into pending and completed lists, each read from the JSON key
 * of the same name.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Referral
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralsResponse(
    @Expose
    @SerializedName("pendingReferrals")
    val pendingReferrals: List<Referral>,
    @Expose
    @SerializedName("completedReferrals")
    val completedReferrals: List<Referral>
)
