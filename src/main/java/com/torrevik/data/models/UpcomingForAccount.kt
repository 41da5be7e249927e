/*
 * Gson-mapped pair of lists for an account: scheduled savings events and pending transfer events.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpcomingForAccount(
    @Expose @SerializedName("scheduled") val scheduled: List<UpcomingSavingsEvent>,
    @Expose @SerializedName("pending") val pending: List<UpcomingTransferEvent>
)
