package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps one non-null StaleZenleDorReactivationInfo under its own key.
 */
data class StaleZenleDorReactivationInfoResponse(
    @SerializedName("staleZenleDorReactivationInfo")
    @Expose
    val staleZenleDorReactivationInfo: StaleZenleDorReactivationInfo
)
