/*
 * Pairs a rule's id with its SavingsEstimate in Gson-mapped JSON.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RuleSavingsEstimate(
        @Expose
        @SerializedName("ruleId")
        val ruleId: Long,
        @Expose
        @SerializedName("savingsEstimate")
        val savingsEstimate: SavingsEstimate
)
