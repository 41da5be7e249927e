package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.UserGroupSettings
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Either account may be null, but all three lists are required; pass empty lists when nothing is
 * shared. Savings and investment goals take separate id types.
 */
data class CreateUserGroupRequest(
        @a_2 @c_2("spendingAccount") val spendingAccount: UserGroupSettings.SpendingAccountSettings?,
        @a_2 @c_2("fundingAccount") val fundingAccount: UserGroupSettings.ExternalAccountSettings?,
        @a_2 @c_2("externalAccounts") val externalAccounts: List<UserGroupSettings.ExternalAccountSettings>,
        @a_2 @c_2("sharedSavingsGoals") val sharedSavingsGoals: List<GoalId.SavingsGoalId>,
        @a_2 @c_2("sharedInvestmentGoals") val sharedInvestmentGoals: List<GoalId.InvestmentGoalId>
)
