/*
 * Supplies the construction step for GoalAdminFeedActivityConverter, placing the given id,
 * timestamp, message and goal ids positionally into a SavingsGoalAdminFeedActivity, so argument
 * order must match its constructor.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import org.joda.time.LocalDateTime

internal class SavingsGoalAdminFeedActivityConverter :
    GoalAdminFeedActivityConverter<FeedActivity.SavingsGoalAdminFeedActivity>() {
    override fun createFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        goalIds: List<GoalId>
    ) =
        FeedActivity.SavingsGoalAdminFeedActivity(id, timestamp, message, goalIds)
}
