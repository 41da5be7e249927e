package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both reference and code are required; neither is checked for emptiness here.
 */
data class SubmitPhoneVerificationRequest(
    @field:a_2 @field:c_2("reference") val reference: String,
    @field:a_2 @field:c_2("code") val code: String
)
