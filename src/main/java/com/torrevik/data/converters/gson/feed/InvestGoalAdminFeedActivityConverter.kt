/*
 * Supplies the investment-goal variant of GoalAdminFeedActivityConverter: the base class parses
 * the JSON, and this subclass only wraps the parsed fields in an InvestGoalAdminFeedActivity.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import org.joda.time.LocalDateTime

class InvestGoalAdminFeedActivityConverter :
    GoalAdminFeedActivityConverter<FeedActivity.InvestGoalAdminFeedActivity>() {

    override fun createFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        goalIds: List<GoalId>
    ) = FeedActivity.InvestGoalAdminFeedActivity(
        id = id,
        timestamp = timestamp,
        message = message,
        goalIds = goalIds
    )
}
