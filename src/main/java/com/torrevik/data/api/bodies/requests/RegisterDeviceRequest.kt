/*
 * Gson request body pairing a device token with an app id under the keys deviceToken and appId.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
        @Expose
        @SerializedName("deviceToken")
        val deviceToken: String,
        @Expose
        @SerializedName("appId")
        val appId: String
)
