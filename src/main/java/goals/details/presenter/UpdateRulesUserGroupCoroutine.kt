/*
 * Returns the user group read from disk when the USER_GROUPS capability is held, and null
 * otherwise, so callers must handle a missing group.
 */
package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.membership.Capability

internal suspend fun updateRulesUserGroupCoroutine(presenter: InvestGoalDetailsPresenterV2): UserGroup? {
    return if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS))
        presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
    else
        null
}
