package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime as n_2
import com.google.gson.JsonDeserializationContext as j_2
import com.google.gson.JsonDeserializer as k_2
import com.google.gson.JsonElement as l_2

internal class UserGroupFeedActivityConverter : k_2<FeedActivity.UserGroupFeedActivity> {
    override fun deserialize(jsonElement: l_2, typeOfT: Type?, context: j_2): FeedActivity.UserGroupFeedActivity =
        jsonElement.g().run {
            // Reads only the top-level "id", "timestamp" and "message" keys. The timestamp is
            // handed to the context with n_2's class rather than parsed here.
            FeedActivity.UserGroupFeedActivity(
                id = x(ID).k(),
                timestamp = context.a(x(TIMESTAMP), n_2::class.java),
                message = x(MESSAGE).k()
            )
        }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
