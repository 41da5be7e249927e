package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.LocalDateISOConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * This response object bundles a list of instances of [AssetClassPositions].
 */
data class GoalPositionsResponse(
    @Expose
    @JsonAdapter(LocalDateISOConverter::class)
    @SerializedName("lastUpdated")
    val lastUpdated: LocalDate,
    @Expose
    @SerializedName("assetClasses")
    val assetClasses: List<AssetClassPositions>
)
