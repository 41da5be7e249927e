/*
 * Gson model stating whether the investment goal identified by goalId should be shared.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharedInvestmentGoalSettings(
    @Expose @SerializedName("goalId")
    val goalId: GoalId.InvestmentGoalId,
    @Expose @SerializedName("shareGoal")
    val shareGoal: Boolean
)
