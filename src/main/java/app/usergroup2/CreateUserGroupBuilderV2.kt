/*
 * Creates a user group over the API from the chosen account settings and shared goals, then caches
 * the new group on disk. Inside the suspend api() the steps run strictly in order: create, map to
 * an entity, save, return.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import app.mapper.UserGroupMapper
import app.storage.UserGroupDiskRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupSettings

/**
 * The spending and funding settings may be null. The external-account and goal lists are forwarded
 * as given, so empty lists reach the API unchanged.
 */
class CreateUserGroupBuilderV2(
    private val spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
    private val fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
    private val externalAccountSettings: List<UserGroupSettings.ExternalAccountSettings>,
    private val sharedSavingsGoals: List<GoalId.SavingsGoalId>,
    private val sharedInvestmentGoals: List<GoalId.InvestmentGoalId>,
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val userGroupDiskRepository: UserGroupDiskRepository,
    private val userGroupMapper: UserGroupMapper
) {

    suspend fun api(): UserGroup {
        // The arguments are positional, so their order must match the create signature. A failing
        // create throws before the disk save, so nothing is cached.
        val group = userGroupApiRepository.create(
            spendingAccountSettings,
            fundingAccountSettings,
            externalAccountSettings,
            sharedSavingsGoals,
            sharedInvestmentGoals
        )
        // cache the created group locally before returning it
        userGroupDiskRepository.saveUserGroup(userGroupMapper.toEntity(group))
        // The save has finished before this return. The caller receives the API model rather than
        // the stored entity.
        return group
    }

}
