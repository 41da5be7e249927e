/*
 * Every argument is required and non-null, so each of the four keys appears in the JSON that Gson
 * writes.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoogleMfaRequest(
        @SerializedName("token") @Expose val token: String,
        @SerializedName("deviceId") @Expose val deviceId: String,
        @SerializedName("mfaToken") @Expose val mfaToken: String,
        @SerializedName("code") @Expose val code: String
)
