package com.torrevik.data.api.bodies.responses

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs the previewed transfers with their outcomes; both lists are mutable ArrayLists.
 */
data class AllaRelPreviewResponse(
    @a_2 @c_2("transfers") val previewTransfers: ArrayList<TransferMoneyRequest>,
    @a_2 @c_2("outcomes") val outcomes: ArrayList<AllaRelPreviewOutcome>
)
