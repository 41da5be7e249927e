/*
 * Reads one page of comments and a nextCursor timestamp from the response body.
 * LocalDateTimeConverter parses the cursor, and its nullable type lets a body without one still
 * deserialize.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.comments.Comment
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

data class CommentsResponse(
    @field:Expose
    @field:SerializedName("comments")
    val comments: List<Comment>,

    @field:Expose
    @field:JsonAdapter(LocalDateTimeConverter::class)
    @field:SerializedName("nextCursor")
    val nextCursor: LocalDateTime? = null
)
