package com.torrevik.data.models

import we.Expose
import we.SerializedName

/**
 * Sets whether the investment goal with goalId is shared. This is sent as shareGoal.
 */
data class SharedInvestmentGoalSettings(
    @Expose @SerializedName("goalId")
    val goalId: GoalId.InvestmentGoalId,
    @Expose @SerializedName("shareGoal")
    val shareGoal: Boolean
)
