/*
 * Feed item for a savings-resumed activity. It adds no behaviour. As a data class, its equality
 * covers activity, feedActivity and user.
 */
package feed.viewmodels

import activitybase.BaseActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

data class SavingsResumedFeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity.SavingsResumedFeedActivity,
    private val user: User
) : FeedItemViewModel(activity, feedActivity, user)
