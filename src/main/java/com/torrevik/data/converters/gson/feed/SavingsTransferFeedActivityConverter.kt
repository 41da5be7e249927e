/*
 * Supplies the construction step that TransferFeedActivityConverter's deserialize ends with,
 * producing a SavingsTransferFeedActivity from the parsed id, timestamp, message, goal ids and
 * total.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import org.joda.time.LocalDateTime

internal class SavingsTransferFeedActivityConverter :
    TransferFeedActivityConverter<FeedActivity.SavingsTransferFeedActivity>() {
    override fun createFeedItem(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        goalIds: List<GoalId>,
        totalAmount: Cents
    ) =
        FeedActivity.SavingsTransferFeedActivity(id, timestamp, message, goalIds, totalAmount)
}
