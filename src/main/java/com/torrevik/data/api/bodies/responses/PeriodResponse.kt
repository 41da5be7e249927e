package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Period response object.
 */
data class PeriodResponse(
    @a_2 @SerializedName("weekOffset") val weekOffset: Int
)
