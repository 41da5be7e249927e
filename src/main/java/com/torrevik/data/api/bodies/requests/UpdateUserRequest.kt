/*
 * Carries optional profile changes as a Gson body; every field defaults to null, so
 * UpdateUserRequest(displayName = "x") sets one field and leaves the other five null.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @Expose
    @SerializedName("displayName")
    val displayName: String? = null,
    @Expose
    @SerializedName("firstName")
    val firstName: String? = null,
    @Expose
    @SerializedName("lastName")
    val lastName: String? = null,
    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @Expose
    @SerializedName("username")
    val username: String? = null,
    @Expose
    @SerializedName("phoneVerificationReference")
    val phoneVerificationReference: String? = null
)
