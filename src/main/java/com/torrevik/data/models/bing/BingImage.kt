/*
 * Holds one image result that Gson reads from JSON: a thumbnail link, a full content link, and the
 * image's width and height.
 */
package com.torrevik.data.models.bing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BingImage (
        @Expose
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String,
        @Expose
        @SerializedName("contentUrl")
        val contentUrl: String,
        @Expose
        @SerializedName("width")
        val width: Int,
        @Expose
        @SerializedName("height")
        val height: Int
)
