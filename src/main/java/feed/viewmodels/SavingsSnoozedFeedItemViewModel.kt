package feed.viewmodels

import activitybase.BaseActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

/**
 * Adds no behaviour of its own; everything comes from FeedItemViewModel.
 */
data class SavingsSnoozedFeedItemViewModel(
    override val activity: BaseActivity,
    override val feedActivity: FeedActivity.SavingsSnoozedFeedActivity,
    override val user: User
) : FeedItemViewModel(activity, feedActivity, user)
