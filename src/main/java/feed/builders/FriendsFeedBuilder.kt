/*
 * Loads the friends activity feed for one fixed date range, with both bounds turned into text once
 * when the builder is made.
 */
package feed.builders

import api.repository.FeedApiRepositoryV2
import com.torrevik.data.models.feed.FeedActivity
import org.joda.time.format.DateTimeFormatter
import java.util.Date

class FriendsFeedBuilder(
    private val feedApiRepository: FeedApiRepositoryV2,
    fromDate: Date,
    toDate: Date,
    dateFormatter: DateTimeFormatter,
) {

    private val toDateText = dateFormatter.print(toDate.time)
    private val fromDateText = dateFormatter.print(fromDate.time)

    /**
     * Keeps only the feed list from the repository response.
     */
    suspend fun fetchFeed(): List<FeedActivity> =
        feedApiRepository.friends(fromDateText, toDateText).feed
}
