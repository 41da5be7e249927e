package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * Holds one request per goal. The list is kept as given, with no check here for empty or duplicate
 * entries.
 */
data class NewSavingsGoalsRequest(
    @a_2 @c_2("savingsGoals") val savingsGoalsRequests: List<NewSavingsGoalRequest>,
)
