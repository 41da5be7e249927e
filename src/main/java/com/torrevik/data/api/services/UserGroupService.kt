/*
 * Declares the Retrofit endpoints for user groups: reading or creating the caller's group, sharing
 * goals and settings, invite links and invitations, removing members and leaving, shared account
 * transactions, the conversion upsell, and member savings for a goal. Calls that change membership
 * or settings mostly return the updated group as a UserGroupResponse. Accepting or declining a
 * link, leaving, and answering the upsell are Completables. Invitations are addressed in two ways:
 * by a string invite code for links, and by numeric group and invitation ids for approving or
 * declining.
 */
package com.torrevik.data.api.services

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
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserGroupService {
    /**
     * The request carries no id, only the token.
     */
    @GET("user-group")
    fun get(@Header("Authorization") authToken: String): Observable<UserGroupResponse>

    @POST("user-group/create")
    fun create(@Header("Authorization") authToken: String,
               @Body request: CreateUserGroupRequest): Observable<UserGroupResponse>

    @GET("user-group/{groupId}/invite-link")
    fun getInviteLink(
        @Header("Authorization") authToken: String,
        @Path("groupId") groupId: Long
    ): Observable<InviteLinkResponse>

    @GET("user-group/sharable-goals")
    fun getSharableGoals(@Header("Authorization") authToken: String): Observable<SharableGoalsResponse>

    @POST("user-group/{groupId}/share-settings")
    fun updateShareSettings(@Header("Authorization") authToken: String,
                            @Path("groupId") groupId: Long,
                            @Body request: ShareSettingsRequest): Observable<UserGroupResponse>

    /**
     * Unlike getInviteInformation, this call takes no invite code, and it wraps the result in a
     * UserGroupInviteInfoResponse instead of returning a UserGroupInviteInfo directly.
     */
    @GET("user-group/invitations/invite-info")
    fun getLastSeenInvite(@Header("Authorization") authToken: String): Observable<UserGroupInviteInfoResponse>

    @GET("user-group/invitations/{inviteCode}/invite-info")
    fun getInviteInformation(@Header("Authorization") authToken: String,
                             @Path("inviteCode") inviteCode: String): Observable<UserGroupInviteInfo>

    /**
     * Joins by invite code and returns the resulting group. acceptInviteLink posts to a different
     * path with the same code and returns only completion.
     */
    @POST("user-group/invitations/{inviteCode}/join")
    fun joinUserGroup(@Header("Authorization") authToken: String,
                      @Path("inviteCode") inviteCode: String): Observable<UserGroupResponse>

    @POST("user-group/{groupId}/leave")
    fun leaveGroup(@Header("Authorization") authToken: String, @Path("groupId") groupId: Long): Completable

    /**
     * An HTTP DELETE with both groupId and userId in the path, which returns the updated group.
     */
    @DELETE("user-group/{groupId}/member/{userId}")
    fun removeUser(@Header("Authorization") authToken: String, @Path("groupId") groupId: Long, @Path("userId") userId: Long): Observable<UserGroupResponse>

    /**
     * The parameter is named bearerToken, but it is sent the same way as authToken: verbatim in
     * the Authorization header.
     */
    @GET("user-group/accounts")
    fun getAccounts(@Header("Authorization") bearerToken: String): Observable<UserGroupAccountsResponse>

    /**
     * Uses the same offset-in-path paging as the account transactions call, but under
     * user-group/accounts. sharedAccountId fills the accountId placeholder.
     */
    @GET("user-group/accounts/{accountId}/transactions/filtered/offset/{offset}")
    fun getAccountTransactions(
        @Header("Authorization") authToken: String,
        @Path("accountId") sharedAccountId: Long,
        @Path("offset") offset: Int
    ): Observable<UserGroupAccountTransactionsResponse>

    @GET("user-group/accounts/{accountId}/transactions/{transactionId}")
    fun getUserGroupTransactionDetails(
        @Header("Authorization") authToken: String,
        @Path("accountId") sharedAccountId: Long,
        @Path("transactionId") transactionId: Long
    ): Observable<UserGroupTransactionDetailResponse>

    /**
     * The path placeholders are filled from userGroupId and userGroupInvitationId. For example, 12
     * and 34 give user-group/12/invitations/34/approve.
     */
    @POST("user-group/{groupId}/invitations/{invitationId}/approve")
    fun approveInvitation(
        @Header("Authorization") authToken: String,
        @Path("groupId") userGroupId: Long,
        @Path("invitationId") userGroupInvitationId: Long): Observable<UserGroupResponse>

    /**
     * Mirrors approveInvitation: the method is named reject, but it posts to the decline path.
     */
    @POST("user-group/{groupId}/invitations/{invitationId}/decline")
    fun rejectInvitation(
        @Header("Authorization") authToken: String,
        @Path("groupId") userGroupId: Long,
        @Path("invitationId") userGroupInvitationId: Long): Observable<UserGroupResponse>

    /**
     * A POST with an empty body. The inviteCode is URL-encoded into the path, and only completion
     * or an error is reported.
     */
    @POST("user-group/invitations/{inviteCode}/accept")
    fun acceptInviteLink(
        @Header("Authorization") authToken: String,
        @Path("inviteCode") inviteCode: String): Completable

    @POST("user-group/invitations/{inviteCode}/decline")
    fun declineInviteLink(
        @Header("Authorization") authToken: String,
        @Path("inviteCode") inviteCode: String): Completable

    @GET("user-group/conversion-upsell")
    fun getUserGroupConversionUpsell(@Header("Authorization") authToken: String) : Observable<UserGroupConversionUpsellResponse>

    /**
     * Accepting and declining the conversion upsell are both bodiless POSTs that only complete or
     * fail.
     */
    @POST("user-group/accept-conversion")
    fun acceptConversionUpsell(@Header("Authorization") bearerToken: String) : Completable

    @POST("user-group/decline-conversion")
    fun declineConversionUpsell(@Header("Authorization") bearerToken: String) : Completable

    /**
     * Both partner-savings calls return a UserGroupPartnerSavingsResponse and differ only in the
     * path segment before the id: savings-goal or investment-goal.
     */
    @GET("user-group/partner-savings/savings-goal/{id}")
    fun getMemberSavingsForSavingsGoal(
        @Header("Authorization") bearerToken: String,
        @Path("id") savingsGoalId: Long
    ): Observable<UserGroupPartnerSavingsResponse>

    @GET("user-group/partner-savings/investment-goal/{id}")
    fun getMemberSavingsForInvestmentGoal(
        @Header("Authorization") bearerToken: String,
        @Path("id") investmentGoalId: Long
    ): Observable<UserGroupPartnerSavingsResponse>
}
