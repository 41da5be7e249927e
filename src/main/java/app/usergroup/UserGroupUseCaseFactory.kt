/*
 * Creates the user-group builders, each a new object over the API repository, disk repository and
 * mapper held at construction. Callers supply per-operation arguments such as group, user and
 * invitation ids or share settings. The factory places those arguments before or after the shared
 * dependencies to match each builder's constructor order. Builders differ in what they receive:
 * four get only the API repository, one gets API and disk, and the other six get all three.
 */
package app.usergroup

import api.repository.UserGroupApiRepositoryV2
import app.mapper.UserGroupMapper
import app.storage.UserGroupDiskRepository
import app.usergroup2.ApproveInvitationBuilderV2 as ApproveInvitationBuilder
import app.usergroup2.CreateUserGroupBuilderV2 as CreateUserGroupBuilder
import app.usergroup2.GetGoalIdsBuilder
import app.usergroup2.GetInviteLinkBuilder
import app.usergroup2.GetPartnerSavingsBuilder
import app.usergroup2.GetPartnerSavingsBuilder2
import app.usergroup2.GetUserGroupBuilder
import app.usergroup2.LeaveUserGroupBuilder
import app.usergroup2.RejectInvitationBuilder
import app.usergroup2.RemoveUserFromGroupBuilder
import app.usergroup2.UpdateShareSettingsBuilder
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroupSettings

class UserGroupUseCaseFactory(private val userGroupApiRepository: UserGroupApiRepositoryV2,
                              private val userGroupDiskRepository: UserGroupDiskRepository,
                              private val userGroupMapper: UserGroupMapper) {

    /**
     * The sync builder gets only the three shared dependencies and no per-call arguments.
     */
    fun createGroupSyncUseCase(): GetUserGroupBuilder {
        return GetUserGroupBuilder(userGroupApiRepository, userGroupDiskRepository, userGroupMapper)
    }

    /**
     * Settings come first in the builder's order, with repositories and mapper last; the spending
     * and funding settings may be null, while the external accounts and goal id lists are non-null
     * and may be empty.
     */
    fun createGroupCreateUseCase(spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
                                 fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
                                 externalAccountSettings: List<UserGroupSettings.ExternalAccountSettings>,
                                 sharedSavingsGoals: List<GoalId.SavingsGoalId>,
                                 sharedInvestmentGoals: List<GoalId.InvestmentGoalId>): CreateUserGroupBuilder {
        return CreateUserGroupBuilder(spendingAccountSettings, fundingAccountSettings, externalAccountSettings,
                sharedSavingsGoals, sharedInvestmentGoals,
                userGroupApiRepository, userGroupDiskRepository, userGroupMapper)
    }

    /**
     * Only the API repository is passed, with no disk repository or mapper.
     */
    fun createSharableGoalsUseCase(): GetGoalIdsBuilder {
        return GetGoalIdsBuilder(userGroupApiRepository)
    }

    /**
     * Gets the group id and both repositories but not the mapper.
     */
    fun createLeaveGroupUseCase(groupId: Long): LeaveUserGroupBuilder {
        return LeaveUserGroupBuilder(groupId, userGroupApiRepository, userGroupDiskRepository)
    }

    fun createInviteLinkUseCase(groupId: Long): GetInviteLinkBuilder {
        return GetInviteLinkBuilder(groupId, userGroupApiRepository)
    }

    /**
     * Group id comes before user id; both are Long, so swapping them still compiles and the order
     * must be kept.
     */
    fun createMemberRemoveUseCase(groupId: Long, userId: Long): RemoveUserFromGroupBuilder {
        return RemoveUserFromGroupBuilder(groupId, userId, userGroupApiRepository, userGroupDiskRepository, userGroupMapper)
    }

    /**
     * Same shape as createGroupCreateUseCase plus a leading groupId, but goals are passed as
     * settings objects rather than bare ids.
     */
    fun createGroupSettingsUseCase(groupId: Long,
                                   spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
                                   fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
                                   externalAccountSettings: List<UserGroupSettings.ExternalAccountSettings>,
                                   savingsGoalSettings: List<SharedSavingsGoalSettings>,
                                   investmentGoalSettings: List<SharedInvestmentGoalSettings>): UpdateShareSettingsBuilder {
        return UpdateShareSettingsBuilder(groupId, spendingAccountSettings, fundingAccountSettings,
                externalAccountSettings, savingsGoalSettings, investmentGoalSettings,
                userGroupApiRepository, userGroupDiskRepository, userGroupMapper)
    }

    /**
     * groupId then invitationId, both Long, so argument order matters; all three dependencies are
     * passed.
     */
    fun createApproveInvitationUseCase(groupId: Long, invitationId: Long): ApproveInvitationBuilder {
        return ApproveInvitationBuilder(groupId, invitationId, userGroupApiRepository, userGroupDiskRepository, userGroupMapper)
    }

    /**
     * Mirrors createApproveInvitationUseCase with the same arguments in the same order.
     */
    fun createInvitationDeclineUseCase(groupId: Long, invitationId: Long): RejectInvitationBuilder {
        return RejectInvitationBuilder(groupId, invitationId, userGroupApiRepository, userGroupDiskRepository, userGroupMapper)
    }

    /**
     * Savings goal ids go to GetPartnerSavingsBuilder2, while investment goal ids go to
     * GetPartnerSavingsBuilder below; both take the API repository first, then the id.
     */
    fun createSavingsGoalUseCase(id: GoalId.SavingsGoalId): GetPartnerSavingsBuilder2 {
        return GetPartnerSavingsBuilder2(userGroupApiRepository, id)
    }

    fun createInvestmentGoalUseCase(id: GoalId.InvestmentGoalId): GetPartnerSavingsBuilder {
        return GetPartnerSavingsBuilder(userGroupApiRepository, id)
    }
}
