/*
 * Groups the positions that belong to one asset class with that class's name and description, all
 * read by Gson from matching JSON keys.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AssetClassPositions(
        @Expose
        @SerializedName("name")
        val name: String,

        @Expose
        @SerializedName("positions")
        val positions: List<Position>,

        @Expose
        @SerializedName("description")
        val description: String
)
