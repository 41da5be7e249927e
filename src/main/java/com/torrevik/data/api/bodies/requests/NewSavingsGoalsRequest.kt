package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds one request per goal. The list is kept as given, with no check here for empty or duplicate
 * entries.
 */
data class NewSavingsGoalsRequest(
    @a_2 @c_2("savingsGoals") val savingsGoalsRequests: List<NewSavingsGoalRequest>,
)
