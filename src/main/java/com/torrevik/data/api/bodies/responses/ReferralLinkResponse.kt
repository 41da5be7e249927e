/*
 * Response body with an optional referral link, which may be null, as its constructor default is.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralLinkResponse(
    @SerializedName("referralLink")
    @Expose
    val referralLink: String? = null
)
