package com.torrevik.data.models.bing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Both URLs and the width and height values are required; none of them may be null.
 */
data class BingImage (
        @Expose
        @FeatureKey("thumbnailUrl")
        val thumbnailUrl: String,
        @Expose
        @FeatureKey("contentUrl")
        val contentUrl: String,
        @Expose
        @FeatureKey("width")
        val width: Int,
        @Expose
        @FeatureKey("height")
        val height: Int
)
