package com.torrevik.data.api.bodies.responses

import we.Expose
import we.SerializedName

/**
 * Holds only the boolean read from the "validSignature" key.
 */
data class SafetyNetVerificationResponse(
    @Expose
    @SerializedName("validSignature")
    val validSignature: Boolean
)
