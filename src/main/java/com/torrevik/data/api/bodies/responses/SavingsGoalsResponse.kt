/*
 * Response body wrapping a list of SavingsGoal objects read from the JSON key savingsGoals.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.SavingsGoal
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavingsGoalsResponse(
    @Expose
    @SerializedName("savingsGoals")
    val savingsGoals: List<SavingsGoal>
)
