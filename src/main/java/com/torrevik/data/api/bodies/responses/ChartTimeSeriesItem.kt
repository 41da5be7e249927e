/*
 * One chart point: x is a LocalDateTime parsed through LocalDateTimeConverter via @JsonAdapter,
 * and y is an amount in Cents.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ChartTimeSeriesItem(
    @Expose @JsonAdapter(LocalDateTimeConverter::class) @SerializedName("x")
    val x: LocalDateTime,
    @Expose @SerializedName("y")
    val y: Cents
)
