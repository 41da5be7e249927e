/*
 * Builds a CheckFeedActivity from one feed entry's JSON object. It reads id, message and timestamp
 * from the root, and the amount and check id from the metadata object. The root fields and the
 * metadata object must be present, while the amount and check parts are optional.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.Cents
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

class CheckFeedActivityConverter : JsonDeserializer<FeedActivity.CheckFeedActivity> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedActivity.CheckFeedActivity {

        val rootObject = jsonElement.asJsonObject
        val id = rootObject[ID].asString
        val timestamp = context.deserialize<LocalDateTime>(rootObject[TIMESTAMP], LocalDateTime::class.java)
        val message = rootObject[MESSAGE].asString

        val metadata = rootObject.getAsJsonObject(METADATA)
        // Null when metadata has no amount object or the amount has no total; otherwise the total
        // in dollars is converted with Cents.fromDollars.
        val amount: Cents? = metadata
            .getAsJsonObject(AMOUNT)
            ?.get(TOTAL)
            ?.asDouble
            ?.run(Cents.Companion::fromDollars)
        val check = metadata.getAsJsonObject(CHECK)
        // Falls back to -1 when metadata has no check object or the check has no id.
        val checkId = check?.get(ID)?.asLong ?: -1L

        return FeedActivity.CheckFeedActivity(id, timestamp,  message, amount, checkId)
    }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val AMOUNT = "amount"
private const val TOTAL = "total"
private const val CHECK = "check"
