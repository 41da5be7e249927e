/*
 * Declares the Retrofit endpoints for a user group: reading and creating it, handling invitations
 * by id or by invite code, removing or leaving members, answering the conversion upsell, shared
 * accounts and their transactions, partner savings per goal, and share settings. Every call sends
 * the caller's Authorization value verbatim. Many mutating calls decode a UserGroupResponse.
 * Leaving, accepting or declining an invite link, and accepting or declining the conversion return
 * Unit, so their bodies are discarded and only a failing status surfaces, as an HttpException.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.CreateUserGroupRequest
import com.torrevik.data.api.bodies.requests.ShareSettingsRequest
import com.torrevik.data.api.bodies.responses.InviteLinkResponse
import com.torrevik.data.api.bodies.responses.SharableGoalsResponse
import com.torrevik.data.api.bodies.responses.UserGroupAccountTransactionsResponse
import com.torrevik.data.api.bodies.responses.UserGroupAccountsResponse
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsellResponse
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfo
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfoResponse
import com.torrevik.data.api.bodies.responses.UserGroupPartnerSavingsResponse
import com.torrevik.data.api.bodies.responses.UserGroupResponse
import com.torrevik.data.api.bodies.responses.UserGroupTransactionDetailResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserGroupServiceV2 {

    @GET("user-group")
    suspend fun get(@Header("Authorization") authHeader: String): UserGroupResponse

    /**
     * This decline/approve pair handles invitations addressed by group id and invitation id.
     * Invitations addressed by invite code go through the code-based endpoints further down.
     */
    @POST("user-group/{groupId}/invitations/{invitationId}/decline")
    suspend fun rejectInvitation(
        @Header("Authorization") authHeader: String,
        @Path("groupId") groupId: Long,
        @Path("invitationId") invitationId: Long,
    ): UserGroupResponse

    @POST("user-group/{groupId}/invitations/{invitationId}/approve")
    suspend fun approveInvitation(
        @Header("Authorization") authHeader: String,
        @Path("groupId") groupId: Long,
        @Path("invitationId") invitationId: Long,
    ): UserGroupResponse

    /**
     * The only HTTP DELETE in this interface. Both ids go into the path, and the reply is decoded
     * as a UserGroupResponse.
     */
    @DELETE("user-group/{groupId}/member/{userId}")
    suspend fun removeUser(
        @Header("Authorization") authHeader: String,
        @Path("groupId") groupId: Long,
        @Path("userId") userId: Long,
    ): UserGroupResponse

    @POST("user-group/{groupId}/leave")
    suspend fun leaveGroup(
        @Header("Authorization") authHeader: String,
        @Path("groupId") groupId: Long,
    )

    /**
     * Retrofit URL-encodes the invite code into the path. This call returns UserGroupInviteInfo
     * directly, while getLastSeenInvite below takes no code and returns the wrapper
     * UserGroupInviteInfoResponse.
     */
    @GET("user-group/invitations/{inviteCode}/invite-info")
    suspend fun getInviteInformation(
        @Header("Authorization") authHeader: String,
        @Path("inviteCode") inviteCode: String,
    ): UserGroupInviteInfo

    @GET("user-group/invitations/invite-info")
    suspend fun getLastSeenInvite(@Header("Authorization") authHeader: String): UserGroupInviteInfoResponse

    @GET("user-group/{groupId}/invite-link")
    suspend fun getInviteLink(
        @Header("Authorization") authHeader: String,
        @Path("groupId") groupId: Long,
    ): InviteLinkResponse

    /**
     * Accepting by code returns Unit. By contrast, joinUserGroup further down posts to the same
     * invitations/{inviteCode} prefix with join and decodes a UserGroupResponse.
     */
    @POST("user-group/invitations/{inviteCode}/accept")
    suspend fun acceptInviteLink(
        @Header("Authorization") authHeader: String,
        @Path("inviteCode") inviteCode: String,
    )

    @POST("user-group/invitations/{inviteCode}/decline")
    suspend fun declineInviteLink(
        @Header("Authorization") authHeader: String,
        @Path("inviteCode") inviteCode: String,
    )

    @GET("user-group/conversion-upsell")
    suspend fun getUserGroupConversionUpsell(@Header("Authorization") authHeader: String): UserGroupConversionUpsellResponse

    @POST("user-group/accept-conversion")
    suspend fun acceptConversionUpsell(@Header("Authorization") authHeader: String)

    @POST("user-group/decline-conversion")
    suspend fun declineConversionUpsell(@Header("Authorization") authHeader: String)

    @GET("user-group/accounts")
    suspend fun getAccounts(@Header("Authorization") authHeader: String): UserGroupAccountsResponse

    @POST("user-group/create")
    suspend fun create(
        @Header("Authorization") authHeader: String,
        @Body body: CreateUserGroupRequest,
    ): UserGroupResponse

    /**
     * The savings-goal and investment-goal variants differ only in their path segment, and both
     * decode a UserGroupPartnerSavingsResponse. The caller must therefore pick the variant that
     * matches the kind of goal the id refers to.
     */
    @GET("user-group/partner-savings/savings-goal/{id}")
    suspend fun getMemberSavingsForSavingsGoal(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
    ): UserGroupPartnerSavingsResponse

    @GET("user-group/partner-savings/investment-goal/{id}")
    suspend fun getMemberSavingsForInvestmentGoal(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
    ): UserGroupPartnerSavingsResponse

    @GET("user-group/sharable-goals")
    suspend fun getSharableGoals(@Header("Authorization") authHeader: String): SharableGoalsResponse

    @POST("user-group/{groupId}/share-settings")
    suspend fun updateShareSettings(
        @Header("Authorization") authHeader: String,
        @Path("groupId") groupId: Long,
        @Body body: ShareSettingsRequest,
    ): UserGroupResponse

    /**
     * The Kotlin parameter is named sharedAccountId, but it fills the accountId path segment. The
     * Int offset goes straight into the path, mirroring TransactionsServiceV2.getTransactions
     * under the user-group prefix.
     */
    @GET("user-group/accounts/{accountId}/transactions/filtered/offset/{offset}")
    suspend fun getAccountTransactions(
        @Header("Authorization") authHeader: String,
        @Path("accountId") sharedAccountId: Long,
        @Path("offset") offset: Int,
    ): UserGroupAccountTransactionsResponse

    /**
     * Unlike TransactionsServiceV2.getTransactionDetail, this path has no trailing details
     * segment, and it decodes a UserGroupTransactionDetailResponse.
     */
    @GET("user-group/accounts/{accountId}/transactions/{transactionId}")
    suspend fun getUserGroupTransactionDetails(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Long,
        @Path("transactionId") transactionId: Long,
    ): UserGroupTransactionDetailResponse

    @POST("user-group/invitations/{inviteCode}/join")
    suspend fun joinUserGroup(
        @Header("Authorization") authHeader: String,
        @Path("inviteCode") inviteCode: String,
    ): UserGroupResponse

}
