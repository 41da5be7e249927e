/*
 * Display data for the funding account, where the bank name, icon and settings may each be absent.
 */
package usergroup

import com.torrevik.data.models.UserGroupSettings

data class FundingAccountData(
    val bankName: String?,
    val bankIconUrl: String?,
    val settings: UserGroupSettings.ExternalAccountSettings?
)
