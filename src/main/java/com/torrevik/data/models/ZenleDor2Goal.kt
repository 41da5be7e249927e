package com.torrevik.data.models

/**
 * Links a savings rule to a goal.
 *
 * @property zenleDorId [Long] the identifier of the ZenleDor
 * @property goalId [GoalId] the identifier of the goal
 */
data class ZenleDor2Goal(
    val zenleDorId: Long,
    val goalId: GoalId
)
