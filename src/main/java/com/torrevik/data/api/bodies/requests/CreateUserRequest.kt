package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property username is tagged "email" in SerializedName, so renaming it leaves that string unchanged.
 * Only metadata may be null.
 */
data class CreateUserRequest(
        @SerializedName("email") @Expose val username: String,
        @SerializedName("password") @Expose val password: String,
        @SerializedName("firstName") @Expose val firstName: String,
        @SerializedName("lastName") @Expose val lastName: String,
        @SerializedName("deviceId") @Expose val deviceId: String,
        @SerializedName("metadata") @Expose val metadata: CreateAccountMetadata?
)
