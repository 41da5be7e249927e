/*
 * Holds the result of creating an investment registration: a registration token, which Gson reads
 * through RegistrationTokenConverter rather than by reflection, and the investment goal that comes
 * with it.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.RegistrationTokenConverter
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.RegistrationToken

data class CreateInvestmentRegistrationResponse(

    @Expose
    @SerializedName("registrationToken")
    @JsonAdapter(RegistrationTokenConverter::class)
    val token: RegistrationToken,

    @Expose
    @SerializedName("investmentGoal")
    val goal: InvestmentGoal

)
