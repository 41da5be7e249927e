package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalDistribution
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The type allows an empty list; nothing here checks its contents.
 */
data class SubmitGoalDistributionRequest(
    @field:a_2 @field:c_2("goalDistributions") val goalDistributions: List<GoalDistribution>
)
