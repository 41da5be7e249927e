/*
 * Loads the group and goals, then reads the funding account and each external account from the
 * account repository's disk source and bundles them into MelnoFenData. A missing funding account,
 * account id or disk entry throws through the !! operators.
 */
package details.presenter

import usergroup.ExternalAccountData

internal suspend fun DetailsPresenter.loadGroupAccounts() = getUserGroupAndSharableGoals()
    .let { (userGroup, sharableGoals) ->
        val account = userGroup.userProfile.settings.fundingAccount!!

        val fundingAccount = accountRepository.createAccountDetail(account.accountId!!).disk()!!

        val externalAccounts = userGroup.userProfile.settings.externalAccounts

        // The map is keyed by accountId, so duplicate ids keep only the last entry.
        val externalAccountData = externalAccounts.associate {
            val externalAccount = accountRepository.createAccountDetail(it.accountId!!).disk()!!

            it.accountId!! to ExternalAccountData(
                externalAccount.accountName,
                externalAccount.bank?.imageUrl,
                it
            )
        }

        DetailsPresenter.MelnoFenData(userGroup, sharableGoals, fundingAccount, externalAccountData)
    }
