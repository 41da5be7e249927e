/*
 * Request body describing a rule: its type, status, the savings and investment goals it targets,
 * its filters and an optional funding bank type, each under its own JSON key. id defaults to null,
 * so callers can build one without an id, and fundingBankType is nullable too. The Kotlin names
 * savingsGoalsIds and investmentGoalIds are written under the keys savingsGoals and
 * investmentGoals.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.GoalId.SavingsGoalId
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor.BankType
import com.torrevik.data.models.rules.ZenleDor.RuleType
import com.torrevik.data.models.rules.ZenleDor.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZenleDorRequest(
        @Expose
        @SerializedName("id")
        val id: Long? = null,
        @Expose
        @SerializedName("ruleType")
        val ruleType: RuleType,
        @Expose
        @SerializedName("savingsGoals")
        val savingsGoalsIds: List<SavingsGoalId>,
        @Expose
        @SerializedName("investmentGoals")
        val investmentGoalIds: List<InvestmentGoalId>,
        @Expose
        @SerializedName("status")
        val status: Status,
        @Expose
        @SerializedName("filters")
        val filters: List<Filter>,
        @Expose
        @SerializedName("fundingBankType")
        val fundingBankType: BankType?
)
