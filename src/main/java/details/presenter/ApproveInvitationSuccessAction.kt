/*
 * Handles the result of approving an invitation, and ignores a null group. Otherwise the returned
 * group replaces the stored one, while goals, funding account and external accounts carry over
 * from current state, and the view is then redrawn.
 */
package details.presenter

import com.torrevik.data.models.UserGroup
import usergroup.HeaderData
import usergroup.ViewData

internal class ApproveInvitationSuccessAction(
    private val presenter: DetailsPresenter
) : Function1<UserGroup?, Unit> {

    override fun invoke(userGroup: UserGroup?) {
        if (userGroup != null) {
            onInvitationApproved(userGroup)
        }
    }

    private fun onInvitationApproved(userGroup: UserGroup) {
        val state = presenter.state

        presenter.updateState(
            userGroup,
            state.sharableGoals,
            state.fundingAccount,
            state.externalAccountData
        )

        presenter.tracking.logMelnoFenInviteAccepted()

        // Goals are read back from presenter.state after updateState rather than from the local
        // captured before it.
        presenter.view?.showData(ViewData(userGroup, presenter.state.sharableGoals, false))
        presenter.view?.showInvitation(
            HeaderData(
                userGroup.invitationsPendingApproval.firstOrNull(),
                userGroup.userProfile,
                userGroup.groupMembers.firstOrNull(),
                userGroup.created
            )
        )
    }
}
