/*
 * Gson request body describing a goal by name, target amount and target date, plus an image id and
 * an optional base savings goal id.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Callers who omit them get goalImageId 1 and savingsGoalBase null; the non-null targetDate goes
 * through LocalDateTimeConverter.
 */
data class InvestmentGoalRequest(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("targetAmount") val targetAmount: Cents,
    @JsonAdapter(LocalDateTimeConverter::class)
    @Expose @SerializedName("targetDate") val targetDate: LocalDateTime,
    @Expose @SerializedName("goalImageId") val goalImageId: Long = 1L,
    @Expose @SerializedName("savingsGoalBase") val savingsGoalBase: GoalId.SavingsGoalId? = null
)
