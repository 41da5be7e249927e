/*
 * Wraps a savings-paused feed activity as a feed item, holding activity, feed activity and user
 * privately and adding no behavior.
 */
package feed.viewmodels

import activitybase.BaseActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

data class SavingsPausedFeedItemViewModel(
        private val activity: BaseActivity,
        private val feedActivity: FeedActivity.SavingsPausedFeedActivity,
        private val user: User
) : FeedItemViewModel(activity, feedActivity, user)
