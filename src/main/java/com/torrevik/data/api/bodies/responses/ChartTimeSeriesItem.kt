package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDateTime as n_2
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * y is held in Cents, and x pairs with the key string "x".
 */
data class ChartTimeSeriesItem(
    @a_2 @b_2(LocalDateTimeConverter::class) @c_2("x")
    val x: n_2,
    @a_2 @c_2("y")
    val y: Cents
)
