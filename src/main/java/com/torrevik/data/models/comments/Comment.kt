/*
 * Holds one comment as parsed by Gson, with its author nested as an Author object.
 */
package com.torrevik.data.models.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import org.joda.time.LocalDateTime

/**
 * The created field is parsed by LocalDateTimeConverter instead of Gson's default handling and
 * yields a Joda LocalDateTime, which carries no time zone.
 */
data class Comment(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("author") val author: Author,
    @Expose @SerializedName("created") @JsonAdapter(LocalDateTimeConverter::class) val created: LocalDateTime,
    @Expose @SerializedName("deepLink") val deepLink: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("read") val read: Boolean
)
