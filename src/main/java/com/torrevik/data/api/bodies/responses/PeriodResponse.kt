package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Period response object.
 */
data class PeriodResponse(
    @Expose @SerializedName("weekOffset") val weekOffset: Int
)
