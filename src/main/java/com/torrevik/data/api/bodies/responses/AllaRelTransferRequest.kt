package com.torrevik.data.api.bodies.responses

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Budget
import com.torrevik.data.models.rules.ZenleDor
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only transfers is required; bellaTia and budget default to null when omitted.
 */
data class AllaRelTransferRequest(
    @Expose @SerializedName("rules") val bellaTia: List<ZenleDor>? = null,
    @Expose @SerializedName("transfers") val transfers: List<TransferMoneyRequest>,
    @Expose @SerializedName("budget") val budget: Budget? = null
)
