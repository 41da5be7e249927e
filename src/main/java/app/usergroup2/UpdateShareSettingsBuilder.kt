/*
 * Sends one group's share settings to the server and stores the group the server returns. The
 * settings are fixed at construction and passed through unchanged: nullable spending and funding
 * settings, a list of external accounts, and separate lists for savings and investment goals.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import app.mapper.UserGroupMapper
import app.storage.UserGroupDiskRepository
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupSettings

class UpdateShareSettingsBuilder(
    private val groupId: Long,
    private val spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
    private val fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
    private val externalAccountSettings: List<UserGroupSettings.ExternalAccountSettings>,
    private val savingsGoalSettings: List<SharedSavingsGoalSettings>,
    private val investmentGoalSettings: List<SharedInvestmentGoalSettings>,
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val userGroupDiskRepository: UserGroupDiskRepository,
    private val userGroupMapper: UserGroupMapper
) {

    suspend fun updateSettings(): UserGroup {

        // Null settings and empty lists are forwarded as they are; this class gives them no
        // meaning of its own.
        val userGroup = userGroupApiRepository.updateShareSettings(
            groupId,
            spendingAccountSettings,
            fundingAccountSettings,
            externalAccountSettings,
            savingsGoalSettings,
            investmentGoalSettings
        )

        val entity = userGroupMapper.toEntity(userGroup)
        // Saved only after the update call returns, so a call that throws keeps the previously
        // stored group.
        userGroupDiskRepository.saveUserGroup(entity)

        return userGroup
    }
}
