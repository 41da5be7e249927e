package com.torrevik.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class Location(
    @a_2 @c_2("coordinates") val coordinates: Coordinates,
    @a_2 @c_2("viewPort") val viewPort: ViewPort
) {
    data class Coordinates(
        @a_2 @c_2("latitude") val latitude: Double,
        @a_2 @c_2("longitude") val longitude: Double
    )

    /**
     * Bounding box defined by its north-east and south-west corners.
     */
    data class ViewPort(
        @a_2 @c_2("northeast") val northeast: Coordinates,
        @a_2 @c_2("southwest") val southwest: Coordinates
    )
}
