package com.torrevik.data.api.bodies.requests

import we.Expose
import we.SerializedName

/**
 * Both fields are non-null, so every request carries phoneNumber and code.
 */
data class VerifyPhoneNumberRequest(
    @Expose @SerializedName("phoneNumber") val phoneNumber: String,
    @Expose @SerializedName("code") val code: String
)
