package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON Model for Google Safety Net Service's attestation
 */
data class SafetyNetAttestation(
        // This is a request nonce.
        @Expose
        @SerializedName("nonce")
        val nonce: String,

        // The timestamp of the request in milliseconds.
        @Expose
        @SerializedName("timestampMs")
        val timestamp: Long,

        // The package name of the app the attestation was requested for.
        @Expose
        @SerializedName("apkPackageName")
        val packageName: String,

        // The SHA-256 digests of the certificates used to sign the app.
        @Expose
        @SerializedName("apkCertificateDigestSha256")
        val certificateDigest: List<String>,

        // The SHA-256 digest of the app's APK.
        @Expose
        @SerializedName("apkDigestSha256")
        val apkDigest: String,

        // The stricter verdict of device integrity.
        @Expose
        @SerializedName("ctsProfileMatch")
        val ctsProfileMatch: Boolean,

        // The lenient verdict of device integrity.
        @Expose
        @SerializedName("basicIntegrity")
        val basicIntegrity: Boolean
)
