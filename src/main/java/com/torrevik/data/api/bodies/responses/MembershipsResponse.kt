/*
 * Gson body for membership state: the active membership, plus an optional billing account,
 * upcoming membership and billing failure.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.UpcomingMembership
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only active is declared non-null; the other three fields stay null when their JSON keys are
 * missing.
 */
data class MembershipsResponse(
        @[Expose SerializedName("active")] val active: ActiveMembership,
        @[Expose SerializedName("billingAccount")] val billingAccount: BillingAccount?,
        @[Expose SerializedName("upcoming")] val upcoming: UpcomingMembership?,
        @[Expose SerializedName("billingFailure")] val billingFailure: MembershipBillingFailure?
)
