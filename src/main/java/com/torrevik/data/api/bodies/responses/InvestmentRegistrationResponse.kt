/*
 * Decodes the JSON field status into registrationStatus, a RegistrationStatus model, so the
 * property name differs from the key.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.RegistrationStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestmentRegistrationResponse(
    @Expose @SerializedName("status") val registrationStatus: RegistrationStatus
)
