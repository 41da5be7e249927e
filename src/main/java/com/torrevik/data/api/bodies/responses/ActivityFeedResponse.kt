/*
 * Holds one page of the activity feed: FeedActivityListConverter turns the "feed" array into
 * FeedActivity items, and DateConverter parses "oldestTimestamp" into a Date.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.DateConverter
import com.torrevik.data.converters.gson.feed.FeedActivityListConverter
import com.torrevik.data.models.feed.FeedActivity
import java.util.Date

/**
 * Both properties are var rather than val, so callers may reassign them after Gson fills them.
 */
data class ActivityFeedResponse(
        @Expose
        @JsonAdapter(FeedActivityListConverter::class)
        @SerializedName("feed")
        var feed: List<FeedActivity>,
        @Expose
        @JsonAdapter(DateConverter::class)
        @SerializedName("oldestTimestamp")
        var oldestTimestamp: Date
)
