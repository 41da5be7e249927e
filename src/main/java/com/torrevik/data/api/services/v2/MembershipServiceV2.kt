/*
 * Declares the Retrofit membership endpoints: setup data, available and current memberships,
 * preview and selection, pricing copy, cancellation, payment retry and features. Each is a suspend
 * call that takes the caller's full Authorization header value. Selecting, cancelling and reading
 * memberships all return MembershipsResponse.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.AvailableMembershipsResponse
import com.torrevik.data.api.bodies.responses.MembershipFeatures
import com.torrevik.data.api.bodies.responses.MembershipPricingCopyResponse
import com.torrevik.data.api.bodies.responses.MembershipSetupResponse
import com.torrevik.data.api.bodies.responses.MembershipsPreviewResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MembershipServiceV2 {

    @GET("membership/selection-setup-data")
    suspend fun getSetupData(
        @Header("Authorization") authorization: String
    ): MembershipSetupResponse

    @GET("available-memberships")
    suspend fun getAvailableMemberships(
        @Header("Authorization") authorization: String
    ): AvailableMembershipsResponse

    /**
     * cacheKey is sent verbatim as a custom Internal-Cache-Key header next to Authorization.
     */
    @GET("memberships")
    suspend fun getMemberships(
        @Header("Authorization") authorization: String,
        @Header("Internal-Cache-Key") cacheKey: String
    ): MembershipsResponse

    /**
     * Takes the same MembershipRequest as setMembership, so one body can be previewed and then
     * submitted unchanged. Only setMembership posts to membership without /preview.
     */
    @POST("membership/preview")
    suspend fun previewMembership(
        @Header("Authorization") authorization: String,
        @Body body: MembershipRequest
    ): MembershipsPreviewResponse

    @POST("membership")
    suspend fun setMembership(
        @Header("Authorization") authorization: String,
        @Body body: MembershipRequest
    ): MembershipsResponse

    @GET("membership-copy")
    suspend fun getMembershipPricingCopy(
        @Header("Authorization") authorization: String,
    ): MembershipPricingCopyResponse

    /**
     * The method is named suspend, but it posts to membership/cancel and sends a
     * SuspendMembershipSurveyResponse as the body.
     */
    @POST("membership/cancel")
    suspend fun suspend(
            @Header("Authorization") authorization: String,
            @Body body: SuspendMembershipSurveyResponse
    ): MembershipsResponse

    /**
     * Returns nothing, so success is a 2xx status and a failure throws.
     */
    @POST("membership/payment/retry")
    suspend fun retryLastFailedPayment(@Header("Authorization") authorization: String)

    @GET("memberships/features")
    suspend fun getMembershipFeatures(
        @Header("Authorization") authorization: String
    ): MembershipFeatures
}
