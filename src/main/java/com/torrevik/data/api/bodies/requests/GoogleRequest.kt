/*
 * Gson request body pairing a required device id with an optional email, token and metadata.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoogleRequest @JvmOverloads constructor(
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("token") val token: String? = null,
    @Expose @SerializedName("deviceId") val deviceId: String,
    @Expose @SerializedName("metadata") val metadata: CreateAccountMetadata? = null
)
