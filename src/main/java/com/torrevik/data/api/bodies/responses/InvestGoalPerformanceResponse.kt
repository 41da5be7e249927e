package com.torrevik.data.api.bodies.responses

import we.Expose
import we.SerializedName

/**
 * The JSON key totalEquityHistory maps to the Kotlin property items.
 */
data class InvestGoalPerformanceResponse(
    @Expose @SerializedName("totalEquityHistory") val items: List<ChartTimeSeriesItem>
)
