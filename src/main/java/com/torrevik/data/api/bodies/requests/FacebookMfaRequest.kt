package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Has the same four fields and c_2 strings as GoogleMfaRequest, and only the class differs.
 */
data class FacebookMfaRequest(
        @c_2("token") @a_2 val token: String,
        @c_2("deviceId") @a_2 val deviceId: String,
        @c_2("mfaToken") @a_2 val mfaToken: String,
        @c_2("code") @a_2 val code: String
)
