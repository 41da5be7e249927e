/*
 * Reads the user group from disk, or returns null without touching the group repository when the
 * USER_GROUPS capability is missing.
 */
package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.membership.Capability

internal class LoadSaversUserGroup(private val presenter: InvestGoalDetailsPresenterV2) {
    operator suspend fun invoke(): UserGroup? {
        if (!presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
            return null
        }
        return presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
    }
}
