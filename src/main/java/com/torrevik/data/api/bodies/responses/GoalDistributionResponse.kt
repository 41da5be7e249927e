package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.GoalDistribution
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * This response object bundles a list of instances of [GoalDistribution].
 */
data class GoalDistributionResponse(
    @a_2
    @c_2("goalDistributions")
    val goalDistributions: List<GoalDistribution>
)
