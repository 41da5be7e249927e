/*
 * Response body listing InvestmentGoal account types.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentGoal
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The list is read from the JSON key "response", though the Kotlin property is named answers.
 */
data class RetirementAccountTypesResponse(
    @Expose
    @SerializedName("response")
    val answers: List<InvestmentGoal.AccountType>
)
