/*
 * Response body holding a nonce string and an enabled flag, both read from same-named JSON keys.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SafetyNetNonceResponse(
    @Expose
    @SerializedName("nonce")
    val nonce: String,
    @Expose
    @SerializedName("enabled")
    val enabled: Boolean
)
