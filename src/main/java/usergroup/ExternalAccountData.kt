/*
 * Display data for one shared external account: its name, an optional bank icon URL and its
 * sharing settings.
 */
package usergroup

import com.torrevik.data.models.UserGroupSettings

data class ExternalAccountData(
    val accountName: String,
    val bankIconUrl: String?,
    val settings: UserGroupSettings.ExternalAccountSettings
)
