package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId.SavingsGoalId
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Takes a typed savings goal id rather than a raw number.
 */
data class SavingsGoalRequest(
        @a_2
        @c_2("id")
        val id: SavingsGoalId
)
