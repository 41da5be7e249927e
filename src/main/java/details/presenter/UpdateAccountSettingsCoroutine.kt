/*
 * Sends the given spending account settings, single external account settings and external account
 * list to the group settings use case for the current group, with empty lists for the last two
 * arguments. It returns the updated group.
 */
package details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupSettings

class UpdateAccountSettingsCoroutine (
    private val presenter: DetailsPresenter,
    private val spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
    private val externalAccountSettings: UserGroupSettings.ExternalAccountSettings?,
    private val externalAccountSettingsList: List<UserGroupSettings.ExternalAccountSettings>
) : suspend () -> UserGroup {
    override suspend operator fun invoke() : UserGroup {
        // The group id is read from presenter state each time the function runs, not when the
        // object is constructed.
        return presenter.userGroupRepository.createGroupSettingsUseCase(
            presenter.state.userGroup.groupId,
            spendingAccountSettings,
            externalAccountSettings,
            externalAccountSettingsList,
            emptyList(),
            emptyList()
        ).updateSettings()
    }
}
