package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The type limits id to GoalId.SavingsGoalId rather than any GoalId.
 */
data class CancelConversionRequest(@a_2 @c_2("id") val id: GoalId.SavingsGoalId)
