/*
 * Holds one amount in Cents assigned to a goal, identified by its id and GoalType, with Gson field
 * names for each field.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BelriLioDistribution(
        @Expose @SerializedName("goalId") val goalId: Long,
        @Expose @SerializedName("goalType") val goalType: GoalType,
        @Expose @SerializedName("amount") val amount: Cents
)
