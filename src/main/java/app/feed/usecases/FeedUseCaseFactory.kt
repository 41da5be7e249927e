/*
 * Creates the two feed builders from one shared repository and date formatter, adding the date
 * range given on each call. Every call returns a new builder.
 */
package app.feed.usecases

import api.repository.FeedApiRepositoryV2
import feed.builders.FriendsFeedBuilder
import feed.builders.YouFeedBuilder
import org.joda.time.format.DateTimeFormatter
import java.util.Date

class FeedUseCaseFactory(
    private val feedApiRepository: FeedApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * fromDate and toDate are passed on in that order, with no check that fromDate comes first.
     */
    fun friendsFeedUseCase(fromDate: Date, toDate: Date): FriendsFeedBuilder {
        return FriendsFeedBuilder(feedApiRepository, fromDate, toDate, dateTimeFormatter)
    }

    fun youFeedUseCase(fromDate: Date, toDate: Date): YouFeedBuilder {
        return YouFeedBuilder(feedApiRepository, fromDate, toDate, dateTimeFormatter)
    }
}
