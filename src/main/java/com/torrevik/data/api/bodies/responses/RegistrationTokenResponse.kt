package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.RegistrationTokenConverter
import com.torrevik.data.models.RegistrationToken
import we.Expose
import we.JsonAdapter
import we.SerializedName

/**
 * The token is decoded by RegistrationTokenConverter rather than by default field mapping.
 */
data class RegistrationTokenResponse(
    @Expose
    @SerializedName("registrationToken")
    @JsonAdapter(RegistrationTokenConverter::class)
    val registrationToken: RegistrationToken
)
