/*
 * Wraps an optional PriorityBanner from the response, which is null when the JSON holds no such
 * banner.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.banners.PriorityBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriorityBannerResponse(
    @SerializedName("priorityBanner")
    @Expose
    val priorityBanner: PriorityBanner?
)
