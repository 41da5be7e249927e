/*
 * Request body that pairs a verification reference string with the submitted code for phone
 * verification.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitPhoneVerificationRequest(
    @field:Expose @field:SerializedName("reference") val reference: String,
    @field:Expose @field:SerializedName("code") val code: String
)
