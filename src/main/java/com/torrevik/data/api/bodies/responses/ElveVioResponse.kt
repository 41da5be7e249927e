package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * Holds the single insight under the "weekly" key. This wrapper is not Parcelable.
 */
data class ElveVioResponse(
    @a_2 @c_2("weekly") val weekly: WeeklyInsight
)
