package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Both lists hold UpcomingSavingsEvent; pending is not UpcomingTransferEvent here.
 */
data class UpcomingForGoal(
    @Expose @FeatureKey("scheduled") val scheduled: List<UpcomingSavingsEvent>,
    @Expose @FeatureKey("pending") val pending: List<UpcomingSavingsEvent>
)
