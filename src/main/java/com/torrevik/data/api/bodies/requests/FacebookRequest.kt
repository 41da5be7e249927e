/*
 * Every field defaults to null, so callers set only what they need; Gson skips null fields unless
 * serializeNulls is enabled.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacebookRequest(
        @SerializedName("email") @Expose val email: String? = null,
        @SerializedName("token") @Expose val token: String? = null,
        @SerializedName("metadata") @Expose val metadata: CreateAccountMetadata? = null,
        @SerializedName("deviceId") @Expose val deviceId: String? = null
)
