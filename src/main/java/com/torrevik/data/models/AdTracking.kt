package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The device's advertising ids and its install attribution, sent to ad-tracking/register.
 */
data class AdTracking(
    @Expose @SerializedName("googleAdId") val googleAdId: String?,
    @Expose @SerializedName("androidId") val androidId: String?,
    @Expose @SerializedName("campaignName") val campaignName: String?,
    @Expose @SerializedName("adGroupName") val adGroupName: String?,
    @Expose @SerializedName("creativeName") val creativeName: String?,
    @Expose @SerializedName("trackerToken") val trackerToken: String?,
    @Expose @SerializedName("trackerName") val trackerName: String?,
    @Expose @SerializedName("adid") val adid: String?
)
