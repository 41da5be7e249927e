package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime as n_2
import com.google.gson.JsonDeserializationContext as j_2
import com.google.gson.JsonDeserializer as k_2
import com.google.gson.JsonElement as l_2

internal class MessageFeedActivityConverter : k_2<FeedActivity.MessageFeedActivity> {
    /**
     * Reads only the top-level "id", "timestamp" and "message" keys. The timestamp is handed to
     * the context with n_2's class rather than parsed here.
     */
    override fun deserialize(jsonElement: l_2, typeOfT: Type?, context: j_2): FeedActivity.MessageFeedActivity =
        jsonElement.asJsonObject.run {
            FeedActivity.MessageFeedActivity(
                id = get(ID).asString,
                timestamp = context.deserialize(get(TIMESTAMP), n_2::class.java),
                message = get(MESSAGE).asString
            )
        }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
