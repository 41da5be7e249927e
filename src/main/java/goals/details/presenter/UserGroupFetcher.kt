/*
 * A suspending call that returns the user group read from disk, or null when the capability
 * manager reports no USER_GROUPS capability.
 */
package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.membership.Capability

internal class UserGroupFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): UserGroup? {
        // This check comes first, so the group repository is never queried without the capability.
        if (!presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
            return null
        }
        return presenter.userGroupRepository
            .createGroupSyncUseCase()
            .fetchFromDisk()
    }
}
