package com.torrevik.data.models

import we.Expose
import we.SerializedName

/**
 * Sets whether the savings goal with goalId is shared. This is sent as shareGoal.
 */
data class SharedSavingsGoalSettings(
    @Expose @SerializedName("goalId")
    val goalId: GoalId.SavingsGoalId,
    @Expose @SerializedName("shareGoal")
    val shareGoal: Boolean
)
