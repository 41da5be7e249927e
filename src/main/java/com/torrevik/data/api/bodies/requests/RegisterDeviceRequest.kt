package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are required and non-null: the device token and the app identifier.
 */
data class RegisterDeviceRequest(
        @a_2
        @c_2("deviceToken")
        val deviceToken: String,
        @a_2
        @c_2("appId")
        val appId: String
)
