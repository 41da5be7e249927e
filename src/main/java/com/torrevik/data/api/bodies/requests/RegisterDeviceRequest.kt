package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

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
