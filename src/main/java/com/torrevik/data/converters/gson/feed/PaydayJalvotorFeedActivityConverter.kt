/*
 * Deserializes a payday feed entry into a PaydayJalvotorFeedActivity. The id, timestamp and
 * message come from the top level, while the deposit id and both goal id lists come from the
 * nested metadata object. The timestamp goes through the Gson context, so a LocalDateTime adapter
 * must be registered.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class PaydayJalvotorFeedActivityConverter : JsonDeserializer<FeedActivity.PaydayJalvotorFeedActivity> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedActivity.PaydayJalvotorFeedActivity = jsonElement.asJsonObject.run {
        // Metadata must be a present object; if it is absent, the first metadata.get call below
        // fails.
        val metadata = getAsJsonObject(METADATA)
        // jalvotorDepositId stays null when its key is absent. Each goal list falls back to empty
        // when its key is absent or it is JSON null, so neither list is ever null.
        FeedActivity.PaydayJalvotorFeedActivity(
            id = get(ID).asString,
            timestamp = context.deserialize(get(TIMESTAMP), LocalDateTime::class.java),
            message = get(MESSAGE).asString,
            depositId = metadata.get(JALVOTOR_DEPOSIT_ID)?.asString,
            savingsGoalIds = metadata.get(SAVINGS_GOALS)?.takeUnless { it.isJsonNull }?.asJsonArray?.map {
                // Each goals entry must be an object with a numeric id; for example [{"id":4}]
                // yields [SavingsGoalId(4)].
                GoalId.SavingsGoalId(it.asJsonObject.get(ID).asLong)
            }.orEmpty(),
            investmentGoalIds = metadata.get(INVEST_GOALS)?.takeUnless { it.isJsonNull }?.asJsonArray?.map {
                // Investment ids are wrapped in their own GoalId type, so the same number in both
                // lists still gives two different ids.
                GoalId.InvestmentGoalId(it.asJsonObject.get(ID).asLong)
            }.orEmpty()
        )
    }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val SAVINGS_GOALS = "goals"
private const val TOTAL = "total"
private const val INVEST_GOALS = "investmentGoals"
private const val JALVOTOR_DEPOSIT_ID = "jalvotorDepositId"
