/*
 * Builds a GoalMilestoneFeedActivity from one feed entry: the root id, message and timestamp, plus
 * the milestone object and the list of goals from metadata. The timestamp and milestone are both
 * decoded through the Gson context, so its handling for LocalDateTime and Milestone decides how
 * they are read.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Milestone
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

class GoalMilestoneFeedActivityConverter : JsonDeserializer<FeedActivity.GoalMilestoneFeedActivity> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedActivity.GoalMilestoneFeedActivity  {
        val rootObject = jsonElement.asJsonObject
        val id = rootObject[ID].asString
        val timestamp = context.deserialize<LocalDateTime>(rootObject[TIMESTAMP], LocalDateTime::class.java)
        val message = rootObject[MESSAGE].asString

        val metadata = rootObject.getAsJsonObject(METADATA)
        val milestone = context.deserialize<Milestone>(metadata.getAsJsonObject(MILESTONE), Milestone::class.java)
        // Every entry in metadata.goals becomes a SavingsGoalId in array order; the array is
        // required, and no investment goals are read here.
        val goals = mutableListOf<GoalId.SavingsGoalId>()
        metadata.getAsJsonArray(GOALS).forEach {
            goals.add(GoalId.SavingsGoalId(it.asJsonObject[ID].asLong))
        }

        return FeedActivity.GoalMilestoneFeedActivity(id, timestamp, message, goals, milestone)
    }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val MILESTONE = "milestone"
private const val GOALS = "goals"
