package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.GoalId.SavingsGoalId
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor.BankType
import com.torrevik.data.models.rules.ZenleDor.RuleType
import com.torrevik.data.models.rules.ZenleDor.Status
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * id defaults to null when omitted. fundingBankType may be null but has no default, so every
 * caller must pass it. Both goal lists are required but may be empty.
 */
data class ZenleDorRequest(
        @a_2
        @c_2("id")
        val id: Long? = null,
        @a_2
        @c_2("ruleType")
        val ruleType: RuleType,
        @a_2
        @c_2("savingsGoals")
        val savingsGoalsIds: List<SavingsGoalId>,
        @a_2
        @c_2("investmentGoals")
        val investmentGoalIds: List<InvestmentGoalId>,
        @a_2
        @c_2("status")
        val status: Status,
        @a_2
        @c_2("filters")
        val filters: List<Filter>,
        @a_2
        @c_2("fundingBankType")
        val fundingBankType: BankType?
)
