/*
 * Builds an IftttTransferFeedActivity from one feed entry, reading only savings goals. Unlike the
 * goal saving converters, every metadata part here is optional: the total, the goal list and the
 * per-goal amounts each fall back to zero or an empty list when absent. The root fields and the
 * metadata object itself remain required.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.feed.GoalAmount
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

class IftttTransferFeedActivityConverter : JsonDeserializer<FeedActivity.IftttTransferFeedActivity> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedActivity.IftttTransferFeedActivity {
        val rootObject = jsonElement.asJsonObject
        val id = rootObject[ID].asString
        val timestamp = context.deserialize<LocalDateTime>(rootObject[TIMESTAMP], LocalDateTime::class.java)
        val message = rootObject[MESSAGE].asString

        val metadata = rootObject.getAsJsonObject(METADATA)
        val amount = metadata.getAsJsonObject(AMOUNT)
        // A missing amount object or total gives Cents.fromDollars(0.0).
        val totalAmount = (amount?.get(TOTAL)?.asDouble ?: 0.0).run(Cents.Companion::fromDollars)

        // get the list of goals
        val goals = metadata.get(SAVINGS_GOALS)?.takeUnless { it.isJsonNull }?.asJsonArray
        val goalIds = mutableListOf<GoalId.SavingsGoalId>()
        if (goals != null && !goals.isJsonNull) goals.forEach {
            goalIds.add(GoalId.SavingsGoalId(it.asJsonObject[ID].asLong))
        }

        // get goal -> amount mapping
        val amountGoals = amount?.getAsJsonArray(SAVINGS_GOALS)
        val goalAmounts = mutableListOf<GoalAmount>()
        amountGoals?.forEach {
            val goalId = GoalId.SavingsGoalId(it.asJsonObject[ID].asLong)
            // This local amount is the per-goal value and hides the outer amount object inside the
            // lambda.
            val amount = Cents.fromDollars(it.asJsonObject[AMOUNT].asDouble)
            goalAmounts.add(GoalAmount(goalId, amount))
        }
        return FeedActivity.IftttTransferFeedActivity(
            id,
            timestamp,
            message,
            goalIds,
            totalAmount,
            goalAmounts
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
