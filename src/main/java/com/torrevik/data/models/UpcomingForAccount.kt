package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * pending holds transfer events, unlike UpcomingForGoal, where both lists hold savings events.
 */
data class UpcomingForAccount(
    @Expose @FeatureKey("scheduled") val scheduled: List<UpcomingSavingsEvent>,
    @Expose @FeatureKey("pending") val pending: List<UpcomingTransferEvent>
)
