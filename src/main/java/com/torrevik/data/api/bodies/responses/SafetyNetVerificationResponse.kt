/*
 * Response body holding one boolean read from the JSON key validSignature.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SafetyNetVerificationResponse(
    @Expose
    @SerializedName("validSignature")
    val validSignature: Boolean
)
