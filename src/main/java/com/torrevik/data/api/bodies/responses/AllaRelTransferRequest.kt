package com.torrevik.data.api.bodies.responses

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Budget
import com.torrevik.data.models.rules.ZenleDor
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only transfers is required; bellaTia and budget default to null when omitted.
 */
data class AllaRelTransferRequest(
    @a_2 @c_2("rules") val bellaTia: List<ZenleDor>? = null,
    @a_2 @c_2("transfers") val transfers: List<TransferMoneyRequest>,
    @a_2 @c_2("budget") val budget: Budget? = null
)
