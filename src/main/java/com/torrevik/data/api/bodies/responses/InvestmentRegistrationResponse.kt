package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.RegistrationStatus
import we.Expose
import we.SerializedName

/**
 * The JSON key status maps to the Kotlin property registrationStatus.
 */
data class InvestmentRegistrationResponse(
    @Expose @SerializedName("status") val registrationStatus: RegistrationStatus
)
