/*
 * Gson request body holding a required target amount in Cents, an optional savings goal id and an
 * optional target date.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.LocalDateISOConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * targetDate is written through LocalDateISOConverter rather than by Gson's field reflection on
 * the Joda type, and may be null.
 */
data class InvestEligibilityRequest(
    @Expose @SerializedName("savingsGoalId") val savingsGoalId: GoalId.SavingsGoalId?,
    @Expose @SerializedName("targetAmount") val targetAmount: Cents,
    @JsonAdapter(LocalDateISOConverter::class)
    @Expose @SerializedName("targetDate") val targetDate: LocalDate?
)
