/*
 * Saves a list of external account settings for the current group, then builds display data for
 * each external account in the returned group. The use case gets the group id from presenter
 * state, null for the spending and single external account settings, and empty lists for the last
 * two arguments. The resulting pair matches the input type that ExternalAccountsObserver takes.
 */
package details.presenter

import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupSettings
import usergroup.ExternalAccountData

class ExternalAccountsLoadCoroutine(
    private val presenter: DetailsPresenter,
    private val externalAccountSettingsList: List<UserGroupSettings.ExternalAccountSettings>
) : suspend () -> Pair<UserGroup, Map<Id.AccountId, ExternalAccountData>> {
    override suspend operator fun invoke(): Pair<UserGroup, Map<Id.AccountId, ExternalAccountData>> {
        val group = presenter.userGroupRepository.createGroupSettingsUseCase(
            presenter.state.userGroup.groupId,
            null,
            null,
            externalAccountSettingsList,
            emptyList(),
            emptyList()
        ).updateSettings()


        // The map is keyed by account id, so a repeated id keeps only its last entry.
        val mapExternalAccountData = mutableMapOf<Id.AccountId, ExternalAccountData>()
        // The loop walks the group returned by the update, not the input list. Each accountId and
        // each disk() result must be non-null, or the !! throws and the whole call fails.
        group.userProfile.settings.externalAccounts
            .forEach { externalAccount ->
                presenter.accountRepository
                    .createAccountDetail(externalAccount.accountId!!)
                    .disk()!!
                    .let { account ->
                        mapExternalAccountData[externalAccount.accountId!!] =
                            ExternalAccountData(
                                accountName = account.accountName,
                                bankIconUrl = account.bank?.imageUrl,
                                settings = externalAccount,
                            )
                    }
            }
        return group to mapExternalAccountData
    }
}
