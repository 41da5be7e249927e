/*
 * Shares the JSON parsing for transfer feed entries. Its deserialize reads id, message and
 * timestamp from the top level, and the total and goal arrays from metadata. It then hands them to
 * createFeedItem, which each subclass implements to build its own
 * FeedActivity.TransferFeedActivity subtype.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal abstract class TransferFeedActivityConverter<T : FeedActivity.TransferFeedActivity> : JsonDeserializer<T> {
    /**
     * Receives already parsed values, so implementations need no JSON access.
     */
    abstract fun createFeedItem(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        goalIds: List<GoalId>,
        totalAmount: Cents
    ): T

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): T = jsonElement.asJsonObject.run {
        val id = get(ID).asString
        val timestamp = context.deserialize<LocalDateTime>(get(TIMESTAMP), LocalDateTime::class.java)
        val message = get(MESSAGE).asString

        // Metadata must be present, but a missing amount object or total is tolerated and falls
        // back to 0.0 before Cents.fromDollars converts it.
        val metadata = getAsJsonObject(METADATA)
        val amount = metadata.getAsJsonObject(AMOUNT)
        val totalAmount = amount?.get(TOTAL)?.asDouble
        val total = Cents.fromDollars(totalAmount ?: 0.0)
        // Absent or JSON null arrays become null here, and the checks below then skip them.
        val investmentGoalsJsonArray = metadata.get(INVESTMENT_GOALS)?.takeUnless { it.isJsonNull }?.asJsonArray
        val goalsJsonArray = metadata.get(SAVINGS_GOALS)?.takeUnless { it.isJsonNull }?.asJsonArray
        // Investment ids are added before savings ids: investmentGoals [{"id":2}] and goals
        // [{"id":5}] give [InvestmentGoalId(2), SavingsGoalId(5)].
        val goalIds = mutableListOf<GoalId>()

        // Each array is skipped when it is absent or it is JSON null, so goalIds may be empty but
        // is never null.
        if (investmentGoalsJsonArray != null && !investmentGoalsJsonArray.isJsonNull) {
            // Each entry must be an object with a numeric id, or the whole call fails.
            investmentGoalsJsonArray.forEach { goal ->
                goalIds.add(GoalId.InvestmentGoalId(goal.asJsonObject.get(ID).asLong))
            }
        }

        if (goalsJsonArray != null && !goalsJsonArray.isJsonNull) {
            goalsJsonArray.forEach { goal ->
                goalIds.add(GoalId.SavingsGoalId(goal.asJsonObject.get(ID).asLong))
            }
        }

        createFeedItem(
            id = id,
            timestamp = timestamp,
            message = message,
            goalIds = goalIds,
            totalAmount = total
        )
    }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val AMOUNT = "amount"
private const val TOTAL = "total"
private const val SAVINGS_GOALS = "goals"
private const val INVESTMENT_GOALS = "investmentGoals"
