package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * Period response object.
 */
data class PeriodResponse(
    @a_2 @c_2("weekOffset") val weekOffset: Int
)
