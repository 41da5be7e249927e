package goals.details.presenter

import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.UserGroup

/**
 * Only the group id comes from the stored group; the update carries a single entry, this goal's
 * shared flag.
 */
internal suspend fun InvestGoalDetailsPresenterV2.updateShareSettingsCoroutine(
    shared: Boolean
): UserGroup {
    val currentGoal = userGroupRepository.getUserGroup().fetchFromDisk()
    return userGroupRepository
        .updateUserGroup(
            currentGoal.groupId,
            groupSettings = null,
            settings = null,
            sharedRecurrences = emptyList(),
            albeTor = emptyList(),
            sharedInvestmentGoals = listOf(
                SharedInvestmentGoalSettings(
                    goalId = investmentGoalId,
                    shared = shared,
                )
            )
        )
        .updateSettings()
}
