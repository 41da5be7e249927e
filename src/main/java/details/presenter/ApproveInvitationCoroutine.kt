/*
 * Approves only the first pending invitation of the current group; with none pending it returns
 * null without calling the repository.
 */
package details.presenter

import com.torrevik.data.models.UserGroup

internal suspend fun DetailsPresenter.approveInvitation(): UserGroup? {
    val invitationId = (state.userGroup.invitationsPendingApproval.firstOrNull() ?: return null)
        .userGroupInvitationId
    return userGroupRepository.createApproveInvitationUseCase(state.userGroup.groupId, invitationId)
        .api()
}
