package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime as n_2
import com.google.gson.JsonDeserializationContext as j_2
import com.google.gson.JsonDeserializer as k_2
import com.google.gson.JsonElement as l_2

internal class SavingsSnoozedFeedActivityConverter : k_2<FeedActivity.SavingsSnoozedFeedActivity> {
    override fun deserialize(
        jsonElement: l_2,
        typeOfT: Type?,
        context: j_2
    ): FeedActivity.SavingsSnoozedFeedActivity =
        jsonElement.asJsonObject.run {
            // Built from the top-level "id", "timestamp" and "message" only. Any metadata is
            // ignored, and only the returned type differs from the paused and resumed converters.
            FeedActivity.SavingsSnoozedFeedActivity(
                id = get(ID).asString,
                timestamp = context.deserialize(get(TIMESTAMP), n_2::class.java),
                message = get(MESSAGE).asString
            )
        }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
