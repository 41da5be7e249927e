package com.torrevik.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

data class Location(
    @a_2 @SerializedName("coordinates") val coordinates: Coordinates,
    @a_2 @SerializedName("viewPort") val viewPort: ViewPort
) {
    data class Coordinates(
        @a_2 @SerializedName("latitude") val latitude: Double,
        @a_2 @SerializedName("longitude") val longitude: Double
    )

    /**
     * Bounding box defined by its north-east and south-west corners.
     */
    data class ViewPort(
        @a_2 @SerializedName("northeast") val northeast: Coordinates,
        @a_2 @SerializedName("southwest") val southwest: Coordinates
    )
}
