package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * Has the same four fields and c_2 strings as GoogleMfaRequest, and only the class differs.
 */
data class FacebookMfaRequest(
        @c_2("token") @a_2 val token: String,
        @c_2("deviceId") @a_2 val deviceId: String,
        @c_2("mfaToken") @a_2 val mfaToken: String,
        @c_2("code") @a_2 val code: String
)
