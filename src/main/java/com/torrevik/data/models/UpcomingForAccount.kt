package com.torrevik.data.models

import we.Expose
import we.FeatureKey

/**
 * pending holds transfer events, unlike UpcomingForGoal, where both lists hold savings events.
 */
data class UpcomingForAccount(
    @Expose @FeatureKey("scheduled") val scheduled: List<UpcomingSavingsEvent>,
    @Expose @FeatureKey("pending") val pending: List<UpcomingTransferEvent>
)
