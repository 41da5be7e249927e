package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import java.util.UUID
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

data class NewSavingsGoalRequest(
    @a_2 @c_2("id") val id: GoalId.SavingsGoalId? = null,
    @a_2 @c_2("goalImageId") val goalImageId: Long?,
    @a_2 @c_2("name") val name: String,
    @a_2 @c_2("targetAmount") val targetAmount: Cents?,
    @a_2 @b_2(LocalDateConverter::class) @c_2("targetDate") val targetDate: LocalDate? = null,
    @a_2 @c_2("inviteCode") val inviteCode: String?,
    @a_2 @c_2("preInvestment") val preInvestment: Boolean = false,
) {
    companion object {
        /**
         * targetDate is not copied and stays null. inviteCode is a fresh random UUID on every
         * call, so two requests built from the same goal never share a code.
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
