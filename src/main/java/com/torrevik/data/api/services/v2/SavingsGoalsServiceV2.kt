/*
 * Declares the Retrofit endpoints for creating, changing and querying savings goals, their images,
 * their pending transfers and goal invites. Each suspend call passes the caller's Authorization
 * value through unchanged. Retrofit decodes the response body into the declared type, or drops it
 * where the method returns Unit. Several state-changing calls, delete among them, are POSTs that
 * identify the goal through a SavingsGoalRequest body rather than through the path.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.CancelConversionRequest
import com.torrevik.data.api.bodies.requests.CancelSavingsEventsRequest
import com.torrevik.data.api.bodies.requests.GoalInviteAuthRequest
import com.torrevik.data.api.bodies.requests.InvestEligibilityRequest
import com.torrevik.data.api.bodies.requests.MemberCodeRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalsRequest
import com.torrevik.data.api.bodies.requests.SavingsGoalRequest
import com.torrevik.data.api.bodies.responses.ClaimedGoalInvitesResponse
import com.torrevik.data.api.bodies.responses.JalvotorSetupEstimationsResponse
import com.torrevik.data.api.bodies.responses.GoalImageResponse
import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.api.bodies.responses.OngoingTransfersResponse
import com.torrevik.data.api.bodies.responses.SavingsGoalResponse
import com.torrevik.data.api.bodies.responses.SavingsGoalsResponse
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalInviteInfo
import com.torrevik.data.models.SavingsGoal
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SavingsGoalsServiceV2 {

    /**
     * This call sends Internal-Cache-Key as a second header next to Authorization, exactly as the
     * caller supplies it.
     */
    @GET("savingsgoals/all")
    suspend fun getSavingsGoals(
        @Header("Authorization") authHeader: String,
        @Header("Internal-Cache-Key") internalCacheKey: String,
    ): SavingsGoalsResponse

    @POST("savingsgoals/complete")
    suspend fun completeGoal(
        @Header("Authorization") authHeader: String,
        @Body savingsGoal: SavingsGoalRequest,
    ): SavingsGoalResponse

    @POST("savingsgoals/store")
    suspend fun saveSavingsGoal(
        @Header("Authorization") authHeader: String,
        @Body savingsGoal: NewSavingsGoalRequest,
    ): SavingsGoalResponse

    /**
     * Posts every new goal in one NewSavingsGoalsRequest. The result is decoded as a
     * SavingsGoalsResponse, the same type the list call returns.
     */
    @POST("savingsgoals/store-multiple")
    suspend fun saveSavingsGoals(
        @Header("Authorization") authHeader: String,
        @Body savingsGoal: NewSavingsGoalsRequest,
    ): SavingsGoalsResponse

    /**
     * Deletion is a POST that carries the goal in a SavingsGoalRequest body, not an HTTP DELETE.
     * Because the method returns Unit, Retrofit ignores the response body, and only a failing
     * status reports an error, as an HttpException.
     */
    @POST("savingsgoals/delete")
    suspend fun savingsGoalDelete(
        @Header("Authorization") authHeader: String,
        @Body body: SavingsGoalRequest,
    )

    @POST("savingsgoals/reactivate")
    suspend fun reactivateGoal(
        @Header("Authorization") authHeader: String,
        @Body body: SavingsGoalRequest,
    ): SavingsGoalResponse

    @GET("savingsgoals/{id}/estimated-daily-savings")
    suspend fun getEstimatedDailySavings(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
    ): EstimatedDailySavings

    /**
     * Both percentage-point bounds are sent as query parameters exactly as given. Nothing here
     * checks that start is not greater than end.
     */
    @GET("savingsgoals/{id}/jalvotor-setup-estimations")
    suspend fun getJalvotorSetupEstimations(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
        @Query("percentagePointStart") percentagePointStart: Int,
        @Query("percentagePointEnd") percentagePointEnd: Int,
    ): JalvotorSetupEstimationsResponse

    /**
     * The first part name embeds quotes, so the Content-Disposition header that Retrofit builds
     * reads name="image"; filename="image.jpg". This gives the server a file name for the
     * RequestBody. The remaining parts go out under their plain names, and Retrofit's converter
     * turns the String values into part bodies.
     */
    @Multipart
    @POST("savingsgoals/uploadimage")
    suspend fun uploadGoalImage(
        @Header("Authorization") authHeader: String,
        @Part("image\"; filename=\"image.jpg") file: RequestBody,
        @Part("backgroundColor") backgroundColor: RequestBody,
        @Part("externalId") externalId: String,
        @Part("externalUrl") externalUrl: String,
        @Part("externalCopyright") externalCopyright: String,
        @Part("provider") provider: String,
    ): GoalImageResponse

    /**
     * Unlike cancelConversion below, this cancellation decodes a response, typed as
     * OngoingTransfersResponse.
     */
    @POST("savingsgoals/savingsevents/cancel")
    suspend fun cancelPendingSavingsEvents(
        @Header("Authorization") authHeader: String,
        @Body params: CancelSavingsEventsRequest,
    ): OngoingTransfersResponse

    @POST("savingsgoals/cancel-conversion")
    suspend fun cancelConversion(
        @Header("Authorization") authHeader: String,
        @Body cancelConversionRequest: CancelConversionRequest,
    )

    @POST("savingsgoals/invest-eligibility")
    suspend fun checkInvestEligibility(
        @Header("Authorization") authHeader: String,
        @Body investEligibilityRequest: InvestEligibilityRequest,
    ): InvestEligibilityResponse

    /**
     * A PUT with no body. The goal is identified by the id path segment, and the response is
     * decoded straight into the SavingsGoal model rather than a response wrapper.
     */
    @PUT("savingsgoals/{id}/dismiss-funding")
    suspend fun setDismissFundingOnSavingsGoal(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
    ): SavingsGoal

    /**
     * A POST that carries only the Authorization header and no body, yet it decodes a
     * ClaimedGoalInvitesResponse.
     */
    @POST("invites")
    suspend fun invites(@Header("Authorization") authHeader: String): ClaimedGoalInvitesResponse

    /**
     * The invite code is URL-encoded into the path and sent together with the MemberCodeRequest
     * body. The reply is decoded as a SavingsGoalResponse.
     */
    @POST("invites/{code}/accept")
    suspend fun acceptInvite(
        @Header("Authorization") authHeader: String,
        @Path("code") inviteCode: String,
        @Body body: MemberCodeRequest,
    ): SavingsGoalResponse

    @POST("savingsgoals/invite/goalinvitenoauth")
    suspend fun goalInviteAuth(
        @Header("Authorization") authHeader: String,
        @Body body: GoalInviteAuthRequest,
    ): GoalInviteInfo
}
