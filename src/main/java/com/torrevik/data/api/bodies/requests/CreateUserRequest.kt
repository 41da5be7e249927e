package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property username is tagged "email" in c_2, so renaming it leaves that string unchanged.
 * Only metadata may be null.
 */
data class CreateUserRequest(
        @c_2("email") @a_2 val username: String,
        @c_2("password") @a_2 val password: String,
        @c_2("firstName") @a_2 val firstName: String,
        @c_2("lastName") @a_2 val lastName: String,
        @c_2("deviceId") @a_2 val deviceId: String,
        @c_2("metadata") @a_2 val metadata: CreateAccountMetadata?
)
