/*
 * Pairs an external account's display name and optional bank icon URL with its settings.
 */
package app.funding

import com.torrevik.data.models.UserGroupSettings

data class ExternalAccountData(
    val accountName: String,
    val bankIconUrl: String?,
    val settings: UserGroupSettings.ExternalAccountSettings
)
