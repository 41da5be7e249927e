/*
 * Converts a savings un-snoozed feed entry into a SavingsUnSnoozedFeedActivity from its top-level
 * id, timestamp and message only.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class SavingsUnSnoozedFeedActivityConverter : JsonDeserializer<FeedActivity.SavingsUnSnoozedFeedActivity> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedActivity.SavingsUnSnoozedFeedActivity =
        jsonElement.asJsonObject.run {
            // An absent or JSON null id or message ends the call with an exception, and the
            // timestamp depends on a LocalDateTime adapter being registered with Gson.
            FeedActivity.SavingsUnSnoozedFeedActivity(
                id = get(ID).asString,
                timestamp = context.deserialize(get(TIMESTAMP), LocalDateTime::class.java),
                message = get(MESSAGE).asString
            )
        }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
