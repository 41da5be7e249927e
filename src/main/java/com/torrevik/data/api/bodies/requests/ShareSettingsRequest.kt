package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroupSettings
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Not a data class, so equality is by identity. Both account settings may be null; the three lists
 * are required but may be empty.
 */
class ShareSettingsRequest(
    @field:a_2 @field:c_2("spendingAccount") val spendingAccount: UserGroupSettings.SpendingAccountSettings?,
    @field:a_2 @field:c_2("fundingAccount") val fundingAccount: UserGroupSettings.ExternalAccountSettings?,
    @field:a_2 @field:c_2("externalAccounts") val externalAccounts: List<UserGroupSettings.ExternalAccountSettings>,
    @field:a_2 @field:c_2("savingsGoals") val savingsGoals: List<SharedSavingsGoalSettings>,
    @field:a_2 @field:c_2("investmentGoals") val investmentGoals: List<SharedInvestmentGoalSettings>
)
