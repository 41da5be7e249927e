package com.torrevik.data.models.banners

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Only url may be null; identifier, title and body are required for every banner.
 */
data class PriorityBanner(
        @Expose
        @FeatureKey("identifier")
        val identifier: String,
        @Expose
        @FeatureKey("title")
        val title: String,
        @Expose
        @FeatureKey("body")
        val body: String,
        @Expose
        @FeatureKey("url")
        val url: String?
)
