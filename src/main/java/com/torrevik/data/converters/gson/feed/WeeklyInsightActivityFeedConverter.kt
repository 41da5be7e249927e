/*
 * Turns a weekly-insight feed JSON object into a FeedActivity.WeeklyInsightActivityFeed. It reads
 * id and message from the top level and periodId from the nested metadata.weeklyInsight object,
 * and hands only the timestamp to Gson's context.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

private const val ID ="id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val WEEKLY_INSIGHT = "weeklyInsight"
private const val PERIOD_ID = "periodId"

class WeeklyInsightActivityFeedConverter : JsonDeserializer<FeedActivity.WeeklyInsightActivityFeed> {


    /**
     * Expects a JSON object with every key present, because asJsonObject and asString throw on
     * input of the wrong shape. A missing id, message, metadata or weeklyInsight makes the chained
     * calls fail, so no partial feed item is returned.
     */
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeedActivity.WeeklyInsightActivityFeed {
        val json = jsonElement.asJsonObject
        val id = json.get(ID).asString
        // Timestamp parsing goes through the context, so it uses whatever adapter is registered
        // for LocalDateTime.
        val timestamp = context.deserialize<LocalDateTime>(json.get(TIMESTAMP), LocalDateTime::class.java)
        val message = json.get(MESSAGE).asString
        val metadata = json.getAsJsonObject(METADATA)
        // For example, {"metadata":{"weeklyInsight":{"periodId":"p1"}}} gives periodId "p1".
        val weeklyInsight = metadata.getAsJsonObject(WEEKLY_INSIGHT)
        val periodId = weeklyInsight.get(PERIOD_ID).asString
        return FeedActivity.WeeklyInsightActivityFeed(id, timestamp, message, periodId)
    }
}
