package com.torrevik.data.api.bodies.requests

import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.BelriLioDistribution
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three parts are non-null, so every preview carries the goal distributions plus both the
 * external and Torrevik balances.
 */
data class AllaRelPreviewRequest(
    @Expose @SerializedName("goalDistributions") val belriLioDistributions: List<BelriLioDistribution>,
    @Expose @SerializedName("external") val externalBalance: ExternalBalance,
    @Expose @SerializedName("torrevik") val torrevikBalance: TorrevikBalance,
)
