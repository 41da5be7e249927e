/*
 * Supplies the construction step that TransferFeedActivityConverter's deserialize ends with,
 * producing an InvestTransferFeedActivity.
 */
package com.torrevik.data.converters.gson.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import org.joda.time.LocalDateTime

internal class InvestTransferFeedActivityConverter :
    TransferFeedActivityConverter<FeedActivity.InvestTransferFeedActivity>() {
    /**
     * Arguments go to the constructor by position, so their order must match the model's.
     */
    override fun createFeedItem(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        goalIds: List<GoalId>,
        totalAmount: Cents
    ) =
        FeedActivity.InvestTransferFeedActivity(id, timestamp, message, goalIds, totalAmount)
}
