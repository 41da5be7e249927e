package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.LocalDateISOConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * This response object bundles a list of instances of [AssetClassPositions].
 */
data class GoalPositionsResponse(
    @a_2
    @b_2(LocalDateISOConverter::class)
    @c_2("lastUpdated")
    val lastUpdated: LocalDate,
    @a_2
    @c_2("assetClasses")
    val assetClasses: List<AssetClassPositions>
)
