/*
 * Wraps the investmentGoals JSON array so Gson can decode it into a list of InvestmentGoal models.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentGoal
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestmentGoalsResponse(
    @Expose @SerializedName("investmentGoals") val investmentGoals: List<InvestmentGoal>
)
