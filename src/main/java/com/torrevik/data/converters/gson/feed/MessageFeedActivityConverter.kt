package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class MessageFeedActivityConverter : JsonDeserializer<FeedActivity.MessageFeedActivity> {
    /**
     * Reads only the top-level "id", "timestamp" and "message" keys. The timestamp is handed to
     * the context with LocalDateTime's class rather than parsed here.
     */
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): FeedActivity.MessageFeedActivity =
        jsonElement.asJsonObject.run {
            FeedActivity.MessageFeedActivity(
                id = get(ID).asString,
                timestamp = context.deserialize(get(TIMESTAMP), LocalDateTime::class.java),
                message = get(MESSAGE).asString
            )
        }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
