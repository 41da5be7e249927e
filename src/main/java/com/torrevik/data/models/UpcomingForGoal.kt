/*
 * Shaped like UpcomingForAccount, but both its lists hold UpcomingSavingsEvent entries.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpcomingForGoal(
    @Expose @SerializedName("scheduled") val scheduled: List<UpcomingSavingsEvent>,
    @Expose @SerializedName("pending") val pending: List<UpcomingSavingsEvent>
)
