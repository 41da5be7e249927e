/*
 * Decides whether the presenter's goal is shared: the USER_GROUPS capability must be held and the
 * goal id must be in the disk-cached user group's sharedInvestmentGoals.
 */
package goals.details.presenter

import com.torrevik.data.models.membership.Capability

class IsSharedGoalContinuation(
    private val presenter: InvestGoalDetailsPresenterV2
) {
    suspend fun invoke(): Boolean {
        val hasUserGroups = presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)
        if (!hasUserGroups) return false

        val userGroup = presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
        // A missing group or a missing list gives null here, which the == true check turns into
        // false.
        return userGroup?.sharedInvestmentGoals?.contains(presenter.investmentGoalId) == true
    }
}
