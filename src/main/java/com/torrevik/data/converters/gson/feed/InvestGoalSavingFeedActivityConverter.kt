/*
 * Supplies the investment-goal variant of GoalSavingFeedActivityConverter: the base class parses
 * the JSON, and this subclass only wraps the parsed values in an InvestGoalSavingFeedActivity.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.feed.GoalAmount
import com.torrevik.data.models.feed.RuleFeedModel
import org.joda.time.LocalDateTime

class InvestGoalSavingFeedActivityConverter :
    GoalSavingFeedActivityConverter<FeedActivity.InvestGoalSavingFeedActivity>() {

    /**
     * The values go to the constructor by position, so the constructor's parameter order must stay
     * in step with this parameter list.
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
    ) = FeedActivity.InvestGoalSavingFeedActivity(
        id, timestamp, message, ruleModel, goalIds, totalAmount, goalAmounts, status
    )
}
