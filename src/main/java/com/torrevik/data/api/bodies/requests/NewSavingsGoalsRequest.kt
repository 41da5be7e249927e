/*
 * Wraps several NewSavingsGoalRequest bodies in one savingsGoals JSON array for a single request.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewSavingsGoalsRequest(
    @Expose @SerializedName("savingsGoals") val savingsGoalsRequests: List<NewSavingsGoalRequest>,
)
