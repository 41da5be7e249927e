/*
 * Gson-mapped location made of one point coordinate and a viewport box, given by its northeast and
 * southwest corners, which reuse the nested Coordinates type.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location(
    @Expose @SerializedName("coordinates") val coordinates: Coordinates,
    @Expose @SerializedName("viewPort") val viewPort: ViewPort
) {
    data class Coordinates(
        @Expose @SerializedName("latitude") val latitude: Double,
        @Expose @SerializedName("longitude") val longitude: Double
    )

    data class ViewPort(
        @Expose @SerializedName("northeast") val northeast: Coordinates,
        @Expose @SerializedName("southwest") val southwest: Coordinates
    )
}
