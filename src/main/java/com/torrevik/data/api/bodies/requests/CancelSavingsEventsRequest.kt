package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is not checked here; empty or duplicate ids pass unchanged.
 */
data class CancelSavingsEventsRequest(@a_2 @c_2("savingsEventIds") val savingsEventIds: List<Long>)
