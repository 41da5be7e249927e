package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.bing.BingImage
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The key string is singular "value" while the property is plural values.
 */
data class BingImageSearchResponse(
    @a_2 @c_2("value")
    val values: List<BingImage>,
    @a_2 @c_2("nextOffsetAddCount")
    val nextOffsetAddCount: Int
)
