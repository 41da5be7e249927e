/*
 * Gson model stating whether the savings goal identified by goalId should be shared.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharedSavingsGoalSettings(
    @Expose @SerializedName("goalId")
    val goalId: GoalId.SavingsGoalId,
    @Expose @SerializedName("shareGoal")
    val shareGoal: Boolean
)
