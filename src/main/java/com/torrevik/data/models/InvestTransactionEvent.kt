/*
 * Gson model of one investment transaction: an amount in Cents, which defaults to Cents.zero in
 * Kotlin calls, plus a nullable zenleDorId and investment goal id.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestTransactionEvent(
        @Expose
        @SerializedName("amount")
        val amount: Cents = Cents.zero,

        @Expose
        @SerializedName("zenleDorId")
        val zenleDorId: Long?,

        @Expose
        @SerializedName("investmentGoalId")
        val investmentGoalId: GoalId.InvestmentGoalId?
)
