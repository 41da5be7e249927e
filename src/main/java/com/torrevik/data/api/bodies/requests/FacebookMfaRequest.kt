package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has the same four fields and SerializedName strings as GoogleMfaRequest, and only the class differs.
 */
data class FacebookMfaRequest(
        @SerializedName("token") @Expose val token: String,
        @SerializedName("deviceId") @Expose val deviceId: String,
        @SerializedName("mfaToken") @Expose val mfaToken: String,
        @SerializedName("code") @Expose val code: String
)
