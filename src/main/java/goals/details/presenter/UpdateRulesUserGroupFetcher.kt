/*
 * Reads the stored user group from disk only when the USER_GROUPS capability is present, and
 * otherwise returns null.
 */
package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.membership.Capability

internal class UpdateRulesUserGroupFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): UserGroup? =
        if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
            // The disk read can also yield null.
            presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
        } else {
            null
        }
}
