/*
 * Gson reads two separate id lists, savings goals and investment goals, and each list is typed to
 * its own GoalId subtype.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.GoalId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharableGoalsResponse(
    @Expose @SerializedName("sharableSavingsGoals") val sharableSavingsGoals: List<GoalId.SavingsGoalId>,
    @Expose @SerializedName("sharableInvestmentGoals") val sharableInvestmentGoals: List<GoalId.InvestmentGoalId>
)
