/*
 * Response body holding the reference string returned for a phone verification request.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestPhoneVerificationResponse(
    @Expose
    @SerializedName("reference")
    val reference: String
)
