/*
 * Maps a Gson JSON object whose keys transfers and outcomes fill previewTransfers and outcomes,
 * both held as ArrayList values.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AllaRelPreviewResponse(
    @Expose @SerializedName("transfers") val previewTransfers: ArrayList<TransferMoneyRequest>,
    @Expose @SerializedName("outcomes") val outcomes: ArrayList<AllaRelPreviewOutcome>
)
