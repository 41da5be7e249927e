/*
 * Supplies the construction step for GoalSavingFeedActivityConverter, turning its parsed fields
 * into a SavingsGoalSavingFeedActivity.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.feed.GoalAmount
import com.torrevik.data.models.feed.RuleFeedModel
import org.joda.time.LocalDateTime

internal class SavingsGoalSavingFeedActivityConverter :
    GoalSavingFeedActivityConverter<FeedActivity.SavingsGoalSavingFeedActivity>() {
    /**
     * Named arguments map each value onto the model, so ruleModel becomes rulesFeedModel. The
     * nullable ruleModel and status pass through unchanged, with no default put in their place
     * here, and goalAmounts keeps its order.
     */
    override fun createFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        ruleModel: RuleFeedModel?,
        goalIds: List<GoalId>,
        totalAmount: Cents,
        goalAmounts: List<GoalAmount>,
        status: String?
    ) =
        FeedActivity.SavingsGoalSavingFeedActivity(
            id = id,
            timestamp = timestamp,
            message = message,
            rulesFeedModel = ruleModel,
            goalIds = goalIds,
            totalAmount = totalAmount,
            goalAmounts = goalAmounts,
            status = status
        )
}
