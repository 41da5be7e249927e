/*
 * Maps the JSON array under totalEquityHistory onto items, a list of chart time-series points.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestGoalPerformanceResponse(
    @Expose @SerializedName("totalEquityHistory") val items: List<ChartTimeSeriesItem>
)
