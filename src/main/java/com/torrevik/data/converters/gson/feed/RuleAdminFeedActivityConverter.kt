/*
 * Deserializes a rule admin feed entry into a RuleAdminFeedActivity. The nested metadata.rule
 * object becomes a RuleFeedModel carrying the rule id and funding bank type. The savings and
 * investment goal arrays under metadata are merged into one list of typed goal ids. Id, message
 * and timestamp come from the top level, and the timestamp goes through the Gson context.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.feed.FundingBank
import com.torrevik.data.models.feed.RuleFeedModel
import java.lang.reflect.Type
import org.joda.time.LocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class RuleAdminFeedActivityConverter : JsonDeserializer<FeedActivity.RuleAdminFeedActivity> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedActivity.RuleAdminFeedActivity = jsonElement.asJsonObject.run {
        val metadata = getAsJsonObject(METADATA)
        // Metadata, rule and rule.fundingBank must all be present objects, or the reads below
        // fail.
        val rule = metadata.getAsJsonObject(RULE)
        // The funding bank type is passed as null when it is JSON null, rather than being read.
        val ruleFundingBank = FundingBank(rule.getAsJsonObject(FUNDING_BANK).get(TYPE).takeUnless { it.isJsonNull }?.asString)
        // A rule without an id key gets 0L.
        val ruleModel = RuleFeedModel(rule.get(ID)?.asLong ?: 0L, ruleFundingBank)
        // getAsJsonArray gives null for an absent key, so a missing array just adds no ids.
        val goalsJsonArray = metadata.getAsJsonArray(SAVINGS_GOALS)
        val investmentGoalsJsonArray = metadata.getAsJsonArray(INVESTMENT_GOALS)

        // Savings ids are added before investment ids: goals [{"id":3}] and investmentGoals
        // [{"id":7}] give [SavingsGoalId(3), InvestmentGoalId(7)].
        val goalIds = mutableListOf<GoalId>()

        goalsJsonArray?.forEach { goal ->
            val goalId = goal.asJsonObject.get(ID).asLong
            goalIds.add(GoalId.SavingsGoalId(goalId))
        }

        investmentGoalsJsonArray?.forEach { goal ->
            val goalId = goal.asJsonObject.get(ID).asLong
            goalIds.add(GoalId.InvestmentGoalId(goalId))
        }

        FeedActivity.RuleAdminFeedActivity(
            id = get(ID).asString,
            timestamp = context.deserialize(get(TIMESTAMP), LocalDateTime::class.java),
            message = get(MESSAGE).asString,
            rulesFeedModel = ruleModel,
            goalIds = goalIds
        )
    }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val RULE = "rule"
private const val TYPE = "type"
private const val SAVINGS_GOALS = "goals"
private const val INVESTMENT_GOALS = "investmentGoals"
private const val FUNDING_BANK = "fundingBank"
