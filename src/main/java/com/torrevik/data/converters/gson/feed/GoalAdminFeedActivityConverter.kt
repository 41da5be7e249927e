/*
 * Holds the shared parsing for goal admin feed entries. deserialize reads id, message, timestamp
 * and the goal ids from metadata, then calls createFeedActivity, which each subclass implements to
 * build its own GoalAdminFeedActivity type. The timestamp is decoded through the Gson context, so
 * that context needs a LocalDateTime adapter.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

abstract class GoalAdminFeedActivityConverter<T: FeedActivity.GoalAdminFeedActivity>: JsonDeserializer<T> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): T  {
        val rootObject = jsonElement.asJsonObject
        val metadataObject = rootObject.getAsJsonObject(METADATA)
        val investmentsList = metadataObject.getAsJsonArray(INVESTMENT_GOALS)
        val savingsList = metadataObject.getAsJsonArray(SAVINGS_GOALS)

        // Both metadata arrays are required, and investment ids come first, then savings ids. For
        // example, investmentGoals [{id:3}] and goals [{id:7}] give [InvestmentGoalId(3),
        // SavingsGoalId(7)].
        val goalIds = mutableListOf<GoalId>()
        investmentsList.forEach { goalIds.add(GoalId.InvestmentGoalId(it.asJsonObject[ID].asLong)) }
        savingsList.forEach { goalIds.add(GoalId.SavingsGoalId(it.asJsonObject[ID].asLong)) }

        return createFeedActivity(
            id = rootObject[ID].asString,
            timestamp = context.deserialize(rootObject[TIMESTAMP], LocalDateTime::class.java),
            message = rootObject[MESSAGE].asString,
            goalIds = goalIds
        )
    }

    /**
     * Called once per deserialize, after all fields have been parsed.
     */
    abstract fun createFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        goalIds: List<GoalId>
    ): T
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val INVESTMENT_GOALS = "investmentGoals"
private const val SAVINGS_GOALS = "goals"
