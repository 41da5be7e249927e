package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.UpcomingMembership
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Only active is non-nullable; billingAccount, upcoming and billingFailure may each be null.
 */
data class MembershipsResponse(
        @[Expose FeatureKey("active")] val active: ActiveMembership,
        @[Expose FeatureKey("billingAccount")] val billingAccount: BillingAccount?,
        @[Expose FeatureKey("upcoming")] val upcoming: UpcomingMembership?,
        @[Expose FeatureKey("billingFailure")] val billingFailure: MembershipBillingFailure?
)
