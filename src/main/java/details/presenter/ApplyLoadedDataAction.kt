/*
 * Pushes a freshly loaded bundle into the presenter. It first records the group, goals, funding
 * account and external accounts through buildState. It then feeds the view the group, the
 * invitation header, the funding account and the external accounts. Every view call goes through a
 * nullable view, so a missing view skips them while state is still built.
 */
package details.presenter

import usergroup.FundingAccountData
import usergroup.HeaderData
import usergroup.ViewData

internal class ApplyLoadedDataAction(
    private val presenter: DetailsPresenter
) : Function1<DetailsPresenter.MelnoFenData, Unit> {

    override fun invoke(data: DetailsPresenter.MelnoFenData) {
        applyLoadedData(data)
    }

    private fun applyLoadedData(data: DetailsPresenter.MelnoFenData) {
        val (userGroup, sharableGoals, fundingAccount, externalAccountData) = data

        presenter.buildState(
            userGroup,
            sharableGoals,
            fundingAccount,
            externalAccountData
        )

        presenter.view?.showData(ViewData(userGroup, sharableGoals, false))
        presenter.view?.showInvitation(
            HeaderData(
                invitation = userGroup.invitationsPendingApproval.firstOrNull(),
                user = userGroup.userProfile,
                member = userGroup.groupMembers.firstOrNull(),
                createdDate = userGroup.created
            )
        )

        presenter.view?.showFundingAccount(
            FundingAccountData(
                bankName = fundingAccount.bank?.name,
                bankIconUrl = fundingAccount.bank?.imageUrl,
                settings = userGroup.userProfile.settings.fundingAccount
            )
        )

        presenter.view?.showAccounts(externalAccountData)

        // The event is logged only when at least one pending invitation exists, which is the same
        // first invitation the header above shows.
        if (userGroup.invitationsPendingApproval.firstOrNull() != null) {
            presenter.tracking.logMelnoFenInviteSeen()
        }

        if (presenter.showTakePhotoDialog) {
            // The flag is cleared only on this branch, so when an avatar is present it stays set
            // for the next load.
            if (userGroup.userProfile.avatarUrl.isNullOrEmpty()) {
                presenter.view?.showNoNetwork()
                presenter.showTakePhotoDialog = false
            }
        }
    }
}
