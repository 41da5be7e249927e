/*
 * Sets whether the presenter's investment goal is shared with the current user group and returns
 * the group from the update.
 */
package goals.details.presenter

import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.UserGroup

internal suspend fun InvestGoalDetailsPresenterV2.updateShareSettingsCoroutine(
    shared: Boolean
): UserGroup {
    // The group must be cached on disk or !! throws; all other settings go null or empty, so only
    // this goal's flag is sent.
    val currentGoal = userGroupRepository.createGroupSyncUseCase().fetchFromDisk()!!
    return userGroupRepository
        .createGroupSettingsUseCase(
            currentGoal.groupId,
            spendingAccountSettings = null,
            fundingAccountSettings = null,
            externalAccountSettings = emptyList(),
            savingsGoalSettings = emptyList(),
            investmentGoalSettings = listOf(
                SharedInvestmentGoalSettings(
                    goalId = investmentGoalId,
                    shareGoal = shared,
                )
            )
        )
        .updateSettings()
}
