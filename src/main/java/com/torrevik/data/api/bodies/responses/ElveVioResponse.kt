/*
 * Gson-mapped wrapper whose single weekly field holds the WeeklyInsight parsed from the response's
 * "weekly" key.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ElveVioResponse(
    @Expose @SerializedName("weekly") val weekly: WeeklyInsight
)
