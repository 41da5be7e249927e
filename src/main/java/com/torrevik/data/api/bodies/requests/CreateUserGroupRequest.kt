/*
 * Request body for creating a user group: its spending and funding accounts, the linked external
 * accounts, and the savings and investment goals it shares.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.UserGroupSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either account may be null, but the three lists are required and must be given as empty lists
 * when nothing is linked or shared.
 */
data class CreateUserGroupRequest(
        @Expose @SerializedName("spendingAccount") val spendingAccount: UserGroupSettings.SpendingAccountSettings?,
        @Expose @SerializedName("fundingAccount") val fundingAccount: UserGroupSettings.ExternalAccountSettings?,
        @Expose @SerializedName("externalAccounts") val externalAccounts: List<UserGroupSettings.ExternalAccountSettings>,
        @Expose @SerializedName("sharedSavingsGoals") val sharedSavingsGoals: List<GoalId.SavingsGoalId>,
        @Expose @SerializedName("sharedInvestmentGoals") val sharedInvestmentGoals: List<GoalId.InvestmentGoalId>
)
