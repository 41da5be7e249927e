/*
 * Request body that bundles sharing settings for one spending account, one funding account, and
 * lists of external accounts, savings goals and investment goals.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroupSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so it has no generated equals or copy; both single
 * accounts are nullable, but the three lists are not.
 */
class ShareSettingsRequest(
    @field:Expose @field:SerializedName("spendingAccount") val spendingAccount: UserGroupSettings.SpendingAccountSettings?,
    @field:Expose @field:SerializedName("fundingAccount") val fundingAccount: UserGroupSettings.ExternalAccountSettings?,
    @field:Expose @field:SerializedName("externalAccounts") val externalAccounts: List<UserGroupSettings.ExternalAccountSettings>,
    @field:Expose @field:SerializedName("savingsGoals") val savingsGoals: List<SharedSavingsGoalSettings>,
    @field:Expose @field:SerializedName("investmentGoals") val investmentGoals: List<SharedInvestmentGoalSettings>
)
