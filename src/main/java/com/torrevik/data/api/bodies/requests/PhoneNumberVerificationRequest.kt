/*
 * Wraps one phone number string as the JSON body for its verification.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneNumberVerificationRequest(
    @Expose @SerializedName("phoneNumber") val phoneNumber: String,
)
