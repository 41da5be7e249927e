/*
 * Maps an image search reply: the JSON "value" array becomes the values list, and
 * nextOffsetAddCount is read as an integer.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.bing.BingImage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BingImageSearchResponse(
    @Expose @SerializedName("value")
    val values: List<BingImage>,
    @Expose @SerializedName("nextOffsetAddCount")
    val nextOffsetAddCount: Int
)
