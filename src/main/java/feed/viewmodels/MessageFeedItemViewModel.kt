package feed.viewmodels

import activitybase.BaseActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

/**
 * Data-class equals, hashCode and copy cover only these three properties.
 */
data class MessageFeedItemViewModel(
        override val activity: BaseActivity,
        override val feedActivity: FeedActivity.MessageFeedActivity,
        override val user: User
): FeedItemViewModel(activity, feedActivity, user)
