/*
 * Gson request body sending username, deviceId, mfaToken and code, all required non-null strings.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data
class MfaRequest(
    @Expose @SerializedName("username") val username: String,
    @Expose @SerializedName("deviceId") val deviceId: String,
    @Expose @SerializedName("mfaToken") val mfaToken: String,
    @Expose @SerializedName("code") val code: String
)
