/*
 * Request body listing the numeric ids of the savings events to cancel in one call.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelSavingsEventsRequest(@Expose @SerializedName("savingsEventIds") val savingsEventIds: List<Long>)
