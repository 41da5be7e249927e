package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime as n_2
import com.google.gson.JsonDeserializationContext as j_2
import com.google.gson.JsonDeserializer as k_2
import com.google.gson.JsonElement as l_2

/**
 * Shared parsing for savings and invest transfers. Subclasses only pick the concrete type through
 * createFeedItem.
 */
internal abstract class TransferFeedActivityConverter<T : FeedActivity.TransferFeedActivity> : k_2<T> {
    abstract fun createFeedItem(
        id: String,
        timestamp: n_2,
        message: String,
        goalIds: List<GoalId>,
        totalAmount: Cents
    ): T

    override fun deserialize(
        jsonElement: l_2,
        typeOfT: Type?,
        context: j_2
    ): T = jsonElement.g().run {
        val id = x(ID).k()
        val timestamp = context.a<n_2>(x(TIMESTAMP), n_2::class.java)
        val message = x(MESSAGE).k()

        val metadata = A(METADATA)
        val amount = metadata.A(AMOUNT)
        // A missing "amount" object or "total" key becomes 0.0 dollars, so total is never null.
        // For example, a total of 12.5 is passed to Cents.fromDollars as 12.5.
        val totalAmount = amount?.x(TOTAL)?.d()
        val total = Cents.fromDollars(totalAmount ?: 0.0)
        val investmentGoalsJsonArray = metadata.z(INVESTMENT_GOALS)
        val goalsJsonArray = metadata.z(SAVINGS_GOALS)
        // Investment goal ids are added before savings goal ids, so createFeedItem receives them
        // in that order.
        val goalIds = mutableListOf<GoalId>()

        // Each array is skipped when it is absent or m() holds for it, so goalIds may be empty but
        // is never null.
        if (investmentGoalsJsonArray != null && !investmentGoalsJsonArray.m()) {
            investmentGoalsJsonArray.forEach { goal ->
                goalIds.add(GoalId.InvestmentGoalId(goal.g().x(ID).i()))
            }
        }

        if (goalsJsonArray != null && !goalsJsonArray.m()) {
            goalsJsonArray.forEach { goal ->
                goalIds.add(GoalId.SavingsGoalId(goal.g().x(ID).i()))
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
/**
 * Savings goals arrive under "goals", not a savings-specific key.
 */
private const val SAVINGS_GOALS = "goals"
private const val INVESTMENT_GOALS = "investmentGoals"
