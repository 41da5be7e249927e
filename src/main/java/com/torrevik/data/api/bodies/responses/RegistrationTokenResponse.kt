/*
 * Response body carrying one registration token.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.RegistrationTokenConverter
import com.torrevik.data.models.RegistrationToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the registrationToken value through RegistrationTokenConverter instead of its default
 * reflective mapping of RegistrationToken.
 */
data class RegistrationTokenResponse(
    @Expose
    @SerializedName("registrationToken")
    @JsonAdapter(RegistrationTokenConverter::class)
    val registrationToken: RegistrationToken
)
