/*
 * Gson request body holding one string, sent under the JSON key signedAttestation.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySignatureRequest(
    @Expose @SerializedName("signedAttestation") val signedAttestation: String
)
