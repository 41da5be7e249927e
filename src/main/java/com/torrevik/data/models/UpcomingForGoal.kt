package com.torrevik.data.models

import we.Expose
import we.FeatureKey

/**
 * Both lists hold UpcomingSavingsEvent; pending is not UpcomingTransferEvent here.
 */
data class UpcomingForGoal(
    @Expose @FeatureKey("scheduled") val scheduled: List<UpcomingSavingsEvent>,
    @Expose @FeatureKey("pending") val pending: List<UpcomingSavingsEvent>
)
