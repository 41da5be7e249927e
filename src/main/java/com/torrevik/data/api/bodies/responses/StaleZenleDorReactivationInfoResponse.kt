package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Wraps one non-null StaleZenleDorReactivationInfo under its own key.
 */
data class StaleZenleDorReactivationInfoResponse(
    @FeatureKey("staleZenleDorReactivationInfo")
    @Expose
    val staleZenleDorReactivationInfo: StaleZenleDorReactivationInfo
)
