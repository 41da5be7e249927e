package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.GoalDistribution
import we.a_2
import we.c_2

/**
 * This response object bundles a list of instances of [GoalDistribution].
 */
data class GoalDistributionResponse(
    @a_2
    @c_2("goalDistributions")
    val goalDistributions: List<GoalDistribution>
)
