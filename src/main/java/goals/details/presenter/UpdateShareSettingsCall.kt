/*
 * Updates the sharing flag of the presenter's savings goal in the stored group's settings and
 * returns the group that the update gives back.
 */
package goals.details.presenter

import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup

internal class UpdateShareSettingsCall(
    private val presenter: SavingsGoalDetailsPresenterV2,
    private val shared: Boolean
) {
    suspend operator fun invoke(): UserGroup {
        val group = presenter.userGroupRepository.createGroupSyncUseCase().fetchFromDisk()!!
        // Only the goal's sharing entry is passed; the other arguments are null or empty.
        return presenter.userGroupRepository.createGroupSettingsUseCase(
            group.groupId,
            null,
            null,
            emptyList(),
            listOf(SharedSavingsGoalSettings(presenter.savingsGoalId, shared)),
            emptyList()
        ).updateSettings()
    }
}
