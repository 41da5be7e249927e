package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are renamed from the JSON keys "external" and "torrevik".
 */
data class RequestedBalancesResponse(
    @Expose
    @SerializedName("external")
    val externalBalance: ExternalBalance,
    @Expose
    @SerializedName("torrevik")
    val torrevikBalance: TorrevikBalance
)
