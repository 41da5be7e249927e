package goals.details.presenter

import com.torrevik.data.models.membership.Capability

suspend fun SavingsGoalDetailsPresenterV2.checkSharedGoal(): Boolean {
    // False when USER_GROUPS is missing, no cached group exists, or albeTor is null.
    return when {
        !capabilityManager.hasCapability(Capability.USER_GROUPS) -> false
        else -> {
            val userGroup = userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
            val albeTor = userGroup?.albeTor
            albeTor?.contains(savingsGoalId) ?: false
        }
    }
}
