package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentGoal
import we.Expose
import we.SerializedName

/**
 * The goals list is read from the JSON key investmentGoals, the only field here.
 */
data class InvestmentGoalsResponse(
    @Expose @SerializedName("investmentGoals") val investmentGoals: List<InvestmentGoal>
)
