/*
 * Declares Retrofit endpoints for memberships with no shared path prefix. They cover reading
 * current memberships, available options, pricing copy, setup data and features, plus changing,
 * previewing and cancelling a membership and retrying a payment. Every method sends the caller's
 * string as the Authorization header. setMembership and previewMembership take the same
 * MembershipRequest body, and suspend returns a MembershipsResponse just as setMembership does.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.AvailableMembershipsResponse
import com.torrevik.data.api.bodies.responses.MembershipFeatures
import com.torrevik.data.api.bodies.responses.MembershipPricingCopyResponse
import com.torrevik.data.api.bodies.responses.MembershipSetupResponse
import com.torrevik.data.api.bodies.responses.MembershipsPreviewResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MembershipService {

    /**
     * The Internal-Cache-Key header carries the caller's value unchanged. The path is the plural
     * "memberships", unlike the singular "membership" paths below.
     */
    @GET("memberships")
    fun getMemberships(
        @Header("Authorization") authHeader: String,
        @Header("Internal-Cache-Key")
        headerKey: String
    ): Observable<MembershipsResponse>

    @POST("membership")
    fun setMembership(
        @Header("Authorization") authHeader: String,
        @Body body: MembershipRequest
    ): Observable<MembershipsResponse>

    @POST("membership/preview")
    fun previewMembership(
        @Header("Authorization") authHeader: String,
        @Body body: MembershipRequest
    ): Observable<MembershipsPreviewResponse>

    /**
     * Has no body parameter, so Retrofit sends an empty POST body; the Completable reports only
     * success or failure.
     */
    @POST("membership/payment/retry")
    fun retryLastFailedPayment(
        @Header("Authorization") authHeader: String
    ): Completable

    @GET("membership-copy")
    fun getMembershipPricingCopy(
        @Header("Authorization") authHeader: String
    ): Observable<MembershipPricingCopyResponse>

    /**
     * Posts to "membership/cancel", sending a SuspendMembershipSurveyResponse as the request body.
     */
    @POST("membership/cancel")
    fun suspend(
        @Header("Authorization") authHeader: String,
        @Body body: SuspendMembershipSurveyResponse
    ): Observable<MembershipsResponse>

    @GET("available-memberships")
    fun getAvailableMemberships(
        @Header("Authorization") authHeader: String
    ): Observable<AvailableMembershipsResponse>

    @GET("membership/selection-setup-data")
    fun getSetupData(
        @Header("Authorization") authHeader: String
    ): Observable<MembershipSetupResponse>

    @GET("memberships/features")
    fun getMembershipFeatures(
        @Header("Authorization") authHeader: String
    ): Observable<MembershipFeatures>
}
