/*
 * Declares the Retrofit endpoints for savings goals: creating one or several goals, listing them,
 * estimating daily savings and setup figures, uploading a goal image, acting on a goal (delete,
 * reactivate, complete, cancel conversion, dismiss funding) and handling goal invites. Every
 * method puts the supplied token verbatim into the Authorization header. Observable methods emit
 * the decoded body, while Completable methods discard the body and signal only success or failure.
 * Delete, reactivate and complete all take a SavingsGoalRequest body.
 */
package com.torrevik.data.api.services

import okhttp3.RequestBody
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
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SavingsGoalsService {

    @POST("savingsgoals/store")
    fun saveSavingsGoal(@Header("Authorization") authToken: String,
                        @Body newSavingsGoalRequest: NewSavingsGoalRequest)
        : Observable<SavingsGoalResponse>

    /**
     * The body decodes straight into the EstimatedDailySavings model, not into a response wrapper.
     */
    @GET("savingsgoals/{id}/estimated-daily-savings")
    fun getEstimatedDailySavings(@Header("Authorization") authToken: String, @Path("id") savingsGoalId: Long)
        : Observable<EstimatedDailySavings>

    @POST("savingsgoals/store-multiple")
    fun saveSavingsGoals(@Header("Authorization") authToken: String,
                         @Body newSavingsGoalsRequest: NewSavingsGoalsRequest)
        : Observable<SavingsGoalsResponse>

    /**
     * A null cacheKey makes Retrofit omit the Internal-Cache-Key header. A non-null value is sent
     * as given, alongside the token.
     */
    @GET("savingsgoals/all")
    fun getSavingsGoals(@Header("Authorization") authToken: String, @Header("Internal-Cache-Key") cacheKey: String?)
        : Observable<SavingsGoalsResponse>

    /**
     * Cancels the pending savings events described by the request and answers with the ongoing
     * transfers.
     */
    @POST("savingsgoals/savingsevents/cancel")
    fun cancelPendingSavingsEvents(@Header("Authorization") authToken: String,
                                      @Body params: CancelSavingsEventsRequest)
        : Observable<OngoingTransfersResponse>

    /**
     * The two ints become the percentagePointStart and percentagePointEnd query parameters. For
     * example, 5 and 20 give ?percentagePointStart=5&percentagePointEnd=20 after the goal id
     * segment.
     */
    @GET("savingsgoals/{id}/jalvotor-setup-estimations")
    fun getJalvotorSetupEstimations(
        @Header("Authorization") authToken: String,
        @Path("id") savingsGoalId: Long,
        @Query("percentagePointStart") percentageStart: Int,
        @Query("percentagePointEnd") percentageEnd: Int,
    ): Observable<JalvotorSetupEstimationsResponse>

    /**
     * A PUT with no body, whose reply decodes directly into a SavingsGoal.
     */
    @PUT("savingsgoals/{id}/dismiss-funding")
    fun setDismissFundingOnSavingsGoal(
        @Header("Authorization") authToken: String,
        @Path("id") savingsGoalId: Long
    ): Observable<SavingsGoal>

    /**
     * The image part name embeds quotes so that Retrofit writes the Content-Disposition as
     * name="image"; filename="image.jpg", which gives the photo bytes a file name. Null
     * backgroundColor, externalId, externalUrl and externalCopyright parts are left out of the
     * multipart body, while provider is always sent.
     */
    @Multipart
    @POST("savingsgoals/uploadimage")
    fun uploadGoalImage(@Header("Authorization") accessToken: String,
                        @Part("image\"; filename=\"image.jpg") photo: RequestBody,
                        @Part("backgroundColor") backgroundColor: RequestBody?,
                        @Part("externalId") externalId: String?,
                        @Part("externalUrl") externalUrl: String?,
                        @Part("externalCopyright") externalCopyright: String?,
                        @Part("provider") provider: String)
        : Observable<GoalImageResponse>

    /**
     * Delete and cancel-conversion return Completable, so only success or an error reaches the
     * subscriber.
     */
    @POST("savingsgoals/delete")
    fun savingsGoalDelete(@Header("Authorization") authToken: String, @Body savingsGoalRequest: SavingsGoalRequest): Completable

    @POST("savingsgoals/cancel-conversion")
    fun cancelConversion(@Header("Authorization") authToken: String, @Body cancelConversionRequest: CancelConversionRequest): Completable

    @POST("savingsgoals/reactivate")
    fun reactivateGoal(
        @Header("Authorization") authToken: String, @Body savingsGoalRequest: SavingsGoalRequest)
        : Observable<SavingsGoalResponse>

    @POST("savingsgoals/complete")
    fun completeGoal(@Header("Authorization") authToken: String, @Body savingsGoalRequest: SavingsGoalRequest)
        : Observable<SavingsGoalResponse>

    @POST("savingsgoals/invest-eligibility")
    fun checkInvestEligibility(@Header("Authorization") authToken: String, @Body investEligibilityRequest: InvestEligibilityRequest)
        : Observable<InvestEligibilityResponse>

    /**
     * The path says goalinvitenoauth, yet the token is still sent as the Authorization header. The
     * reply decodes directly into GoalInviteInfo.
     */
    @POST("savingsgoals/invite/goalinvitenoauth")
    fun goalInviteAuth(
        @Header("Authorization") authToken: String, @Body request: GoalInviteAuthRequest)
        : Observable<GoalInviteInfo>

    /**
     * This call sits under invites/ rather than savingsgoals/. The code is URL-encoded into the
     * path, and the MemberCodeRequest is sent as the body.
     */
    @POST("invites/{code}/accept")
    fun acceptInvite(@Header("Authorization") authToken: String,
                     @Path("code") code: String,
                     @Body body: MemberCodeRequest)
    : Observable<SavingsGoalResponse>

    /**
     * A POST with no declared body, so Retrofit sends an empty request body.
     */
    @POST("invites")
    fun invites(@Header("Authorization") authToken: String): Observable<ClaimedGoalInvitesResponse>
}
