package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId
import we.a_2
import we.c_2

/**
 * The type limits id to GoalId.SavingsGoalId rather than any GoalId.
 */
data class CancelConversionRequest(@a_2 @c_2("id") val id: GoalId.SavingsGoalId)
