/*
 * Reacts to a possibly null group update. A null group is ignored, leaving both state and view
 * untouched. Otherwise the group goes into state with the existing goals, funding account and
 * external account data kept, and the view is given the group data and an invitation header.
 */
package details.presenter

import com.torrevik.data.models.UserGroup
import usergroup.HeaderData
import usergroup.ViewData

class GroupUpdateObserver(
    private val presenter: DetailsPresenter
) : (UserGroup?) -> Unit {
    override operator fun invoke(group: UserGroup?) {
        presenter.run {
            if (group != null) {
                state.let {
                    updateState(
                        group,
                        it.sharableGoals,
                        it.fundingAccount,
                        it.externalAccountData
                    )
                }
                view?.run {
                    showData(
                        ViewData(
                            group,
                            state.sharableGoals,
                            false
                        )
                    )
                }
                view?.run {
                    // The header takes the first pending invitation and the first group member;
                    // either is null when its list is empty.
                    showInvitation(
                        HeaderData(
                            group.invitationsPendingApproval.firstOrNull(),
                            group.userProfile,
                            group.groupMembers.firstOrNull(),
                            group.created
                        )
                    )
                }
            }
        }
    }
}
