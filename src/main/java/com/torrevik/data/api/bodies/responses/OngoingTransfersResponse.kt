/*
 * Gson body wrapping the OngoingTransfers object read from the JSON key "ongoingTransfers".
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.OngoingTransfers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OngoingTransfersResponse(
        @[Expose SerializedName("ongoingTransfers")] val ongoingTransfers: OngoingTransfers
)
