package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so FacebookRequest() with no arguments is valid.
 */
data class FacebookRequest(
        @c_2("email") @a_2 val email: String? = null,
        @c_2("token") @a_2 val token: String? = null,
        @c_2("metadata") @a_2 val metadata: CreateAccountMetadata? = null,
        @c_2("deviceId") @a_2 val deviceId: String? = null
)
