/*
 * Request body naming one goal by id; its type only accepts savings goal ids, not investment ones.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelConversionRequest(@Expose @SerializedName("id") val id: GoalId.SavingsGoalId)
