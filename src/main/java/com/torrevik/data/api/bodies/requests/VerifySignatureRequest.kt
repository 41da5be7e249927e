package com.torrevik.data.api.bodies.requests

import we.Expose
import we.SerializedName

/**
 * Sends a single signed attestation string under the key signedAttestation.
 */
data class VerifySignatureRequest(
    @Expose @SerializedName("signedAttestation") val signedAttestation: String
)
