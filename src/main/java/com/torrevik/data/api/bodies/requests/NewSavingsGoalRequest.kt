/*
 * Describes the JSON body for creating one savings goal, with Gson wire names on each field and a
 * Joda LocalDate converter for the target date; the companion builds one from an existing
 * SavingsGoal.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import java.util.UUID
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class NewSavingsGoalRequest(
    @Expose @SerializedName("id") val id: GoalId.SavingsGoalId? = null,
    @Expose @SerializedName("goalImageId") val goalImageId: Long?,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("targetAmount") val targetAmount: Cents?,
    @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("targetDate") val targetDate: LocalDate? = null,
    @Expose @SerializedName("inviteCode") val inviteCode: String?,
    @Expose @SerializedName("preInvestment") val preInvestment: Boolean = false,
) {
    companion object {
        /**
         * Copies the id, image, name, target amount and pre-investment flag from the goal, but
         * passes no targetDate, so it stays null; each call puts a new random UUID string in
         * inviteCode, so two calls on the same goal give different codes.
         */
        fun fromSavingsGoal(savingsGoal: SavingsGoal) = NewSavingsGoalRequest(
            id = savingsGoal.id,
            goalImageId = savingsGoal.goalImageId,
            name = savingsGoal.name,
            targetAmount = savingsGoal.targetAmount,
            inviteCode = UUID.randomUUID().toString(),
            preInvestment = savingsGoal.isPreInvestmentGoal,
        )
    }
}
