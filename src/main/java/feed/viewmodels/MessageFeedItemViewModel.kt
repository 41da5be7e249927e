/*
 * Wraps a message feed activity as a feed item, keeping activity, feed activity and user as
 * private properties and adding no behavior.
 */
package feed.viewmodels

import activitybase.BaseActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

data class MessageFeedItemViewModel(
        private val activity: BaseActivity,
        private val feedActivity: FeedActivity.MessageFeedActivity,
        private val user: User
): FeedItemViewModel(activity, feedActivity, user)
