package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.bing.BingImage
import we.a_2
import we.c_2

/**
 * The key string is singular "value" while the property is plural values.
 */
data class BingImageSearchResponse(
    @a_2 @c_2("value")
    val values: List<BingImage>,
    @a_2 @c_2("nextOffsetAddCount")
    val nextOffsetAddCount: Int
)
