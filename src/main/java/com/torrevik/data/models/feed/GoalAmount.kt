/*
 * Pairs a GoalId with a Cents amount as one immutable value.
 */
package com.torrevik.data.models.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId

data class GoalAmount(val goalId: GoalId, val amount: Cents)
