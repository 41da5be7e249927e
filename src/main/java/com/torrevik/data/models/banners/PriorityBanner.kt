/*
 * Holds a banner's identifier, title and body plus an optional url, which Gson fills from the JSON
 * keys of the same names.
 */
package com.torrevik.data.models.banners

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriorityBanner(
        @Expose
        @SerializedName("identifier")
        val identifier: String,
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("body")
        val body: String,
        @Expose
        @SerializedName("url")
        val url: String?
)
