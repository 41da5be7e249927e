/*
 * Declares the display side of a feed list: loading flag, prebuilt bindable items, a user's feed
 * activities, or empty state.
 */
package app.feed2

import app.awaits.DialogView
import app.soltevio.model.BindableListItem
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

interface FeedListView : DialogView {

    fun setLoading(loading: Boolean)

    fun showFeedItems(items: List<BindableListItem>)

    fun showFeed(user: User, items: List<FeedActivity>)

    fun showEmptyState()
}
