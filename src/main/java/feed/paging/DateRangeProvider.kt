package feed.paging

import com.torrevik.data.models.feed.FeedActivity
import java.util.Calendar
import java.util.Date

/**
 * Hands out the feed's date ranges, newest first. The first one reaches firstOffsetDays back from
 * the oldest activity already loaded (from now when none is), each later one stepDays further back
 * from where the previous one began. Paging stops after a range that brought no activities.
 */
class DateRangeProvider(
    private val firstOffsetDays: Int,
    private val stepDays: Int,
    private val loaded: List<FeedActivity>
) {
    data class Range(val from: Date, val to: Date)

    private var last: Range? = null
    private var lastRangeLoaded = true

    fun hasMore(): Boolean = lastRangeLoaded

    fun nextRange(): Range {
        val previous = last
        val to = previous?.from ?: loaded.minOfOrNull { it.timestamp }?.toDate() ?: Date()
        val from = Calendar.getInstance().apply {
            time = to
            add(Calendar.DAY_OF_YEAR, if (previous == null) firstOffsetDays else stepDays)
        }.time
        lastRangeLoaded = false
        return Range(from, to).also { last = it }
    }

    fun onFeedLoaded(activities: List<FeedActivity>) {
        lastRangeLoaded = activities.isNotEmpty()
    }
}
