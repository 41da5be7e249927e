package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the single insight under the "weekly" key. This wrapper is not Parcelable.
 */
data class ElveVioResponse(
    @a_2 @c_2("weekly") val weekly: WeeklyInsight
)
