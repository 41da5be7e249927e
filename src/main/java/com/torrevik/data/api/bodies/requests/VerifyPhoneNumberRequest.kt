/*
 * Gson request body that sends a phone number and a code as two JSON string fields.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumberRequest(
    @Expose @SerializedName("phoneNumber") val phoneNumber: String,
    @Expose @SerializedName("code") val code: String
)
