/*
 * Handles an updated user group after an account settings change by writing it into the presenter
 * state and refreshing the view. The sharable goals, funding account and external account data
 * already in state are carried over unchanged. When the observer was built with non-null settings,
 * it also refreshes the funding account display. Every view call is skipped while no view is
 * attached.
 */
package details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupSettings
import usergroup.FundingAccountData
import usergroup.ViewData

class AccountSettingsUpdateObserver(
    private val presenter: DetailsPresenter,
    private val settings: UserGroupSettings.ExternalAccountSettings?
) : (UserGroup) -> Unit {
    override operator fun invoke(userGroup: UserGroup) {
        presenter.run {
            // State is read before updateState replaces it, so the three carried-over values come
            // from the previous state.
            state.let {
                updateState(
                    userGroup,
                    it.sharableGoals,
                    it.fundingAccount,
                    it.externalAccountData
                )
            }
            view?.run {
                showData(
                    ViewData(
                        userGroup,
                        state.sharableGoals,
                        false
                    )
                )
            }
            // Settings serve only as a switch here: the funding account settings shown come from
            // the group's profile, while the bank name and icon come from state.
            settings?.let {
                view?.run {
                    showFundingAccount(
                        FundingAccountData(
                            bankName = state.fundingAccount.bank?.name,
                            bankIconUrl = state.fundingAccount.bank?.imageUrl,
                            settings = userGroup.userProfile.settings.fundingAccount
                        )
                    )
                }
            }
        }
    }
}
