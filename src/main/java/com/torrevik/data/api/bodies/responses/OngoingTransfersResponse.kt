package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.OngoingTransfers
import we.Expose
import we.FeatureKey

/**
 * ongoingTransfers is non-nullable; callers use it without a null check.
 */
data class OngoingTransfersResponse(
        @[Expose FeatureKey("ongoingTransfers")] val ongoingTransfers: OngoingTransfers
)
