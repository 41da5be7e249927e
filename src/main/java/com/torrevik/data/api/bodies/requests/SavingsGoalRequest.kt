/*
 * Request body that sends one savings goal id under the JSON key id.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId.SavingsGoalId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavingsGoalRequest(
        @Expose
        @SerializedName("id")
        val id: SavingsGoalId
)
