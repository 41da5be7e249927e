package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type
import org.joda.time.LocalDateTime as n_2
import com.google.gson.JsonDeserializationContext as j_2
import com.google.gson.JsonDeserializer as k_2
import com.google.gson.JsonElement as l_2

internal class PaydayJalvotorFeedActivityConverter : k_2<FeedActivity.PaydayJalvotorFeedActivity> {
    override fun deserialize(
        jsonElement: l_2,
        typeOfT: Type?,
        context: j_2
    ): FeedActivity.PaydayJalvotorFeedActivity = jsonElement.g().run {
        // "metadata" holds the deposit id and both goal arrays. The top-level object supplies only
        // id, timestamp and message.
        val metadata = A(METADATA)
        // jalvotorDepositId stays null when its key is absent. Each goal list falls back to empty
        // when its key is absent or m() holds for it, so neither list is ever null.
        FeedActivity.PaydayJalvotorFeedActivity(
            id = x(ID).k(),
            timestamp = context.a(x(TIMESTAMP), n_2::class.java),
            message = x(MESSAGE).k(),
            jalvotorDepositId = metadata.x(JALVOTOR_DEPOSIT_ID)?.k(),
            savingGoalIds = metadata.z(SAVINGS_GOALS)?.takeUnless { it.m() }?.map {
                // Each goal element is an object; only its "id" is kept.
                GoalId.SavingsGoalId(it.g().x(ID).i())
            }.orEmpty(),
            investmentGoalIds = metadata.z(INVEST_GOALS)?.takeUnless { it.m() }?.map {
                GoalId.InvestmentGoalId(it.g().x(ID).i())
            }.orEmpty()
        )
    }
}

private const val ID = "id"
private const val TIMESTAMP = "timestamp"
private const val MESSAGE = "message"
private const val METADATA = "metadata"
/**
 * Savings goals arrive under "goals", while investment goals use "investmentGoals".
 */
private const val SAVINGS_GOALS = "goals"
private const val TOTAL = "total"
private const val INVEST_GOALS = "investmentGoals"
private const val JALVOTOR_DEPOSIT_ID = "jalvotorDepositId"
