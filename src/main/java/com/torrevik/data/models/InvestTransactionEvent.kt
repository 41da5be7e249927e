package com.torrevik.data.models

import we.Expose
import we.SerializedName

/**
 * Amount defaults to zero cents; both ids may be null.
 */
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
