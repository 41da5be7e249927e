/*
 * Supplies one investment goal's activity feed for a date range, from the API only, since the disk
 * side emits nothing; both dates are turned into text once, at construction.
 */
package app.feed

import com.torrevik.data.api.bodies.responses.ActivityFeedResponse
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.ActivityFeedRepository
import org.joda.time.format.DateTimeFormatter
import io.reactivex.Flowable
import java.util.Date

class InvestmentGoalFeedSource(
        private val feedApiRepository: ActivityFeedRepository,
        private val investmentGoalId: GoalId.InvestmentGoalId,
        fromDate: Date,
        toDate: Date?,
        dateFormatter: DateTimeFormatter,
) : ApiDiskSource<Any, List<FeedActivity>>() {

    /**
     * A null toDate gives a null toDateText, which is passed on to the repository as null.
     */
    private val toDateText = toDate?.let { dateFormatter.print(it.time) }
    private val fromDateText = dateFormatter.print(fromDate.time)

    override fun diskFlowable() = Flowable.empty<Any>()

    /**
     * Takes the feed list out of each response and wraps it in Optional.
     */
    override fun apiObservable() = feedApiRepository.getInvestmentGoalFeed(investmentGoalId, fromDateText, toDateText)
            .map(ActivityFeedResponse::feed)
            .map { Optional.of(it) }
}
