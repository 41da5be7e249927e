package com.torrevik.data.api.bodies.requests

import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.BelriLioDistribution
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three parts are non-null, so every preview carries the goal distributions plus both the
 * external and Torrevik balances.
 */
data class AllaRelPreviewRequest(
    @a_2 @c_2("goalDistributions") val belriLioDistributions: List<BelriLioDistribution>,
    @a_2 @c_2("external") val externalBalance: ExternalBalance,
    @a_2 @c_2("torrevik") val torrevikBalance: TorrevikBalance,
)
