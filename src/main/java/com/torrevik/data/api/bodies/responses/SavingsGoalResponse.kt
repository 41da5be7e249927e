/*
 * Response body wrapping a single SavingsGoal read from the JSON key savingsGoal.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.SavingsGoal
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavingsGoalResponse(
    @Expose
    @SerializedName("savingsGoal")
    val savingsGoal: SavingsGoal
)
