/*
 * Holds the shared parsing for goal saving feed entries. deserialize reads the root fields, the
 * total, the goal ids, the per-goal amounts, an optional status and an optional rule from
 * metadata. It then passes them all to createFeedActivity, which each subclass implements to build
 * its own GoalSavingFeedActivity. Amounts arrive in dollars and are converted to Cents with
 * Cents.fromDollars.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.feed.FundingBank
import com.torrevik.data.models.feed.GoalAmount
import com.torrevik.data.models.feed.RuleFeedModel
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

abstract class GoalSavingFeedActivityConverter<T: FeedActivity.GoalSavingFeedActivity>: JsonDeserializer<T> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): T {
        val rootObject = jsonElement.asJsonObject
        val metadataObject = rootObject.getAsJsonObject(METADATA)
        // metadata.amount and its total are required; if either is missing the call throws.
        val total = metadataObject
            .getAsJsonObject(AMOUNT)[TOTAL].asDouble
            .let(Cents.Companion::fromDollars)

        // load and map all ids
        val investmentsList = metadataObject.getAsJsonArray(INVESTMENT_GOALS)
        // Goal ids come from metadata's own arrays, which are read separately from the per-goal
        // amounts under metadata.amount, so the two lists need not match.
        val savingsList = metadataObject.getAsJsonArray(GOALS)

        val goalIds = mutableListOf<GoalId>()
        investmentsList.forEach { goalIds.add(GoalId.InvestmentGoalId(it.asJsonObject[ID].asLong)) }
        savingsList.forEach { goalIds.add(GoalId.SavingsGoalId(it.asJsonObject[ID].asLong)) }

        // load and map amounts
        val goalAmounts = mutableListOf<GoalAmount>()
        // Investment amounts are added before savings amounts, and both arrays must be present.
        // For example, amount {investmentGoals:[{id:3, amount:5.0}], goals:[{id:7, amount:10.0}]}
        // gives GoalAmount(InvestmentGoalId(3), fromDollars(5.0)) followed by
        // GoalAmount(SavingsGoalId(7), fromDollars(10.0)).
        metadataObject.getAsJsonObject(AMOUNT).let { amountObject ->
            val investmentAmounts = amountObject.getAsJsonArray(INVESTMENT_GOALS)
            val savingsAmounts = amountObject.getAsJsonArray(GOALS)

            investmentAmounts.forEach {
                goalAmounts.add(GoalAmount(
                    GoalId.InvestmentGoalId(it.asJsonObject[ID].asLong),
                    Cents.fromDollars(it.asJsonObject[AMOUNT].asDouble)
                ))
            }
            savingsAmounts.forEach {
                goalAmounts.add(GoalAmount(
                    GoalId.SavingsGoalId(it.asJsonObject[ID].asLong),
                    Cents.fromDollars(it.asJsonObject[AMOUNT].asDouble)
                ))
            }
        }

        // Null when status is absent or JSON null.
        val status = metadataObject[STATUS]?.takeIf { it.isJsonNull == false }?.asString
        // A missing rule object gives a null ruleModel, and a rule without an id gets id 0. The
        // funding bank type is null when fundingBank or its type is absent, or when the type is
        // JSON null.
        val ruleModel = metadataObject.getAsJsonObject(RULE)?.let { rule ->
            RuleFeedModel(
                id = rule[ID]?.asLong ?: 0L,
                fundingBank = FundingBank(
                    type = rule.getAsJsonObject(FUNDING_BANK)?.get(TYPE)
                        ?.takeIf { it.isJsonNull == false }
                        ?.run { rule.getAsJsonObject(FUNDING_BANK)[TYPE].asString }
                )
            )
        }

        return createFeedActivity(
            id = rootObject[ID].asString,
            timestamp = context.deserialize(rootObject[TIMESTAMP], LocalDateTime::class.java),
            message = rootObject[MESSAGE].asString,
            ruleModel = ruleModel,
            goalIds = goalIds,
            totalAmount = total,
            goalAmounts = goalAmounts,
            status = status
        )
    }

    abstract fun createFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        ruleModel: RuleFeedModel?,
        goalIds: List<GoalId>,
        totalAmount: Cents,
        goalAmounts: List<GoalAmount>,
        status: String?
    ): T
}

private const val RULE = "rule"
private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
private const val TOTAL = "total"
private const val AMOUNT = "amount"
private const val GOALS = "goals"
private const val INVESTMENT_GOALS = "investmentGoals"
private const val STATUS = "status"
private const val FUNDING_BANK = "fundingBank"
private const val TYPE = "type"
