/*
 * Wraps the user-group endpoints of UserGroupServiceV2 for the rest of the app. Every method runs
 * its request inside the inherited safeApiCall block and passes the result of getAuthorization()
 * as the first argument to the service. Most methods unwrap the response to its userGroup field.
 * The goal-savings and invite-link calls return the service response as is.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.CreateUserGroupRequest
import com.torrevik.data.api.bodies.requests.ShareSettingsRequest
import com.torrevik.data.api.bodies.responses.InviteLinkResponse
import com.torrevik.data.api.bodies.responses.UserGroupPartnerSavingsResponse
import com.torrevik.data.api.services.v2.UserGroupServiceV2
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupSettings
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only the service is kept as a field; the other constructor arguments go straight to
 * BaseApiRepository.
 */
class UserGroupApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val userGroupService: UserGroupServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * The nullable userGroup passes through unchanged, so callers must handle null.
     */
    suspend fun get(): UserGroup? = safeApiCall {
        userGroupService.get(getAuthorization()).userGroup
    }

    /**
     * Savings goals come before investment goals in the merged list, with no de-duplication. For
     * example, two savings goals and one investment goal give three entries, with the savings
     * goals first.
     */
    suspend fun getSharableGoals(): List<GoalId> = safeApiCall {
        with(userGroupService.getSharableGoals(getAuthorization())) {
            arrayListOf<GoalId>().apply {
                addAll(sharableSavingsGoals)
                addAll(sharableInvestmentGoals)
            }
        }
    }

    suspend fun getMemberSavingsForSavingsGoal(id: GoalId.SavingsGoalId):
            UserGroupPartnerSavingsResponse = safeApiCall {
        // Only the raw id value is sent; the typed GoalId wrapper is unwrapped here.
        userGroupService.getMemberSavingsForSavingsGoal(getAuthorization(), id.value)
    }

    suspend fun getMemberSavingsForInvestmentGoal(id: GoalId.InvestmentGoalId):
            UserGroupPartnerSavingsResponse = safeApiCall {
        userGroupService.getMemberSavingsForInvestmentGoal(getAuthorization(), id.value)
    }

    suspend fun getInviteLink(groupId: Long): InviteLinkResponse = safeApiCall {
        userGroupService.getInviteLink(getAuthorization(), groupId)
    }

    suspend fun approveInvitation(groupId: Long, invitationId: Long): UserGroup = safeApiCall {
        // The !! throws a NullPointerException inside the safeApiCall block if the response has no
        // userGroup.
        userGroupService.approveInvitation(getAuthorization(), groupId, invitationId).userGroup!!
    }

    suspend fun rejectInvitation(groupId: Long, invitationId: Long): UserGroup = safeApiCall {
        userGroupService.rejectInvitation(getAuthorization(), groupId, invitationId).userGroup!!
    }

    suspend fun create(
        spendingAccount: UserGroupSettings.SpendingAccountSettings?,
        externalAccount: UserGroupSettings.ExternalAccountSettings?,
        externalAccounts: List<UserGroupSettings.ExternalAccountSettings>,
        savingsGoals: List<GoalId.SavingsGoalId>,
        investmentGoals: List<GoalId.InvestmentGoalId>
    ): UserGroup = safeApiCall {
        // The single externalAccount and the externalAccounts list are both forwarded unchanged,
        // in the same order as the request constructor's arguments.
        userGroupService.create(
            getAuthorization(),
            CreateUserGroupRequest(spendingAccount, externalAccount, externalAccounts, savingsGoals, investmentGoals)
        ).userGroup!!
    }

    suspend fun leaveGroup(groupId: Long) {
        // The service result is discarded, so callers only learn whether the call returned or
        // threw.
        safeApiCall { userGroupService.leaveGroup(getAuthorization(), groupId) }
    }

    suspend fun updateShareSettings(
        groupId: Long,
        spendingAccount: UserGroupSettings.SpendingAccountSettings?,
        externalAccount: UserGroupSettings.ExternalAccountSettings?,
        externalAccounts: List<UserGroupSettings.ExternalAccountSettings>,
        savingsGoals: List<SharedSavingsGoalSettings>,
        investmentGoals: List<SharedInvestmentGoalSettings>
    ): UserGroup = safeApiCall {
        // Unlike create, goals here carry per-goal sharing settings rather than bare ids.
        userGroupService.updateShareSettings(
                getAuthorization(),
                groupId,
                ShareSettingsRequest(spendingAccount, externalAccount, externalAccounts, savingsGoals, investmentGoals)
        ).userGroup!!
    }

    suspend fun removeUser(groupId: Long, userId: Long): UserGroup = safeApiCall {
        // The updated group after removal is returned, with the same !! rule as the other mutating
        // calls.
        userGroupService.removeUser(getAuthorization(), groupId, userId).userGroup!!
    }
}
