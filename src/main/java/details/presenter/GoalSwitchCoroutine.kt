/*
 * Saves the given savings and investment goal settings for the current group. Only after that save
 * returns does it ask resumeGetUpdateGoalSettings for the refreshed group and goal list.
 */
package details.presenter

import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.base.Goal

internal suspend fun DetailsPresenter.goalSwitch(
    savings: List<SharedSavingsGoalSettings>,
    investments: List<SharedInvestmentGoalSettings>
): Pair<UserGroup, List<Goal>> {
    userGroupRepository.createGroupSettingsUseCase(state.userGroup.groupId, null, null, emptyList(), savings, investments)
        .updateSettings()
    return resumeGetUpdateGoalSettings(savings, investments)
}
