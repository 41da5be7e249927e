package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.GoalDistribution
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This response object bundles a list of instances of [GoalDistribution].
 */
data class GoalDistributionResponse(
    @Expose
    @SerializedName("goalDistributions")
    val goalDistributions: List<GoalDistribution>
)
