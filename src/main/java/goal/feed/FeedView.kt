/*
 * Screen contract for showing a user's feed activities and refresh indicator.
 */
package goal.feed

import app.awaits.BaseView
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

interface FeedView : BaseView {
    fun showFeed(user: User, list: List<FeedActivity>)
    fun setRefreshing(refreshing: Boolean)
}
