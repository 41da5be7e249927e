package com.torrevik.data.api.bodies.responses

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.AllaRelPreviewOutcome
import we.a_2
import we.c_2

/**
 * Pairs the previewed transfers with their outcomes; both lists are mutable ArrayLists.
 */
data class AllaRelPreviewResponse(
    @a_2 @c_2("transfers") val previewTransfers: ArrayList<TransferMoneyRequest>,
    @a_2 @c_2("outcomes") val outcomes: ArrayList<AllaRelPreviewOutcome>
)
