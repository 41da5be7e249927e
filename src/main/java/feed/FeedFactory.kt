/*
 * Creates goal feed sources that share one activity feed repository and one date formatter, while
 * each call supplies the goal id and the date window. A null toDate is passed through unchanged,
 * and every call returns a new source.
 */
package feed

import com.torrevik.data.models.GoalId
import app.feed.InvestmentGoalFeedSource
import app.feed.SavingsGoalFeedSource
import app.repository.ActivityFeedRepository
import org.joda.time.format.DateTimeFormatter
import java.util.Date

class FeedFactory(
    private val feedApiRepository: ActivityFeedRepository,
    private val dateTimeFormatter: DateTimeFormatter
) {
    fun createInvestmentGoalFeed(
        investmentGoalId: GoalId.InvestmentGoalId,
        fromDate: Date,
        toDate: Date?
    ) = InvestmentGoalFeedSource(
        feedApiRepository,
        investmentGoalId,
        fromDate,
        toDate,
        dateTimeFormatter
    )

    fun createSavingsGoalFeed(savingsGoalId: GoalId.SavingsGoalId, fromDate: Date, toDate: Date?) =
        SavingsGoalFeedSource(
            feedApiRepository,
            savingsGoalId,
            fromDate,
            toDate,
            dateTimeFormatter
        )
}
