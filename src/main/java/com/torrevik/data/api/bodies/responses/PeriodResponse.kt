package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Period response object.
 */
data class PeriodResponse(
    @a_2 @c_2("weekOffset") val weekOffset: Int
)
