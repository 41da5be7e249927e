/*
 * Looks up the partner's share of the presenter's savings goal, but only when the user-groups
 * capability is present. It then returns the group read from disk, the matching partner member and
 * the first partner-savings entry as a triple, in which any element may be null.
 */
package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

class PartnerSavingsLoader(
    private val presenter: SavingsGoalDetailsPresenterV2,
) {

    suspend fun invoke(): Triple<UserGroup?, UserGroupMember?, UserGroupPartnerSavings?> {
        var userGroup: UserGroup? = null
        var partnerMember: UserGroupMember? = null
        var partnerSavings: UserGroupPartnerSavings? = null

        // Without the user-groups capability nothing is fetched and all three values stay null.
        if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
            val partnerSavingsResponse = presenter.userGroupRepository
                .createSavingsGoalUseCase(presenter.savingsGoalId)
                .fetch()
            userGroup = presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
            partnerSavings = partnerSavingsResponse.partnerSavings.firstOrNull()
            // Match on memberId, so the member is null when the group is absent or there is no
            // partner-savings entry.
            partnerMember = userGroup?.groupMembers?.find { it.id == partnerSavings?.memberId }
        }
        return Triple(userGroup, partnerMember, partnerSavings)
    }
}
