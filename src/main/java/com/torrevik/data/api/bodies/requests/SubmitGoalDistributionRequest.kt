/*
 * Request body that wraps a list of GoalDistribution entries under the JSON key goalDistributions.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalDistribution
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitGoalDistributionRequest(
    @field:Expose @field:SerializedName("goalDistributions") val goalDistributions: List<GoalDistribution>
)
