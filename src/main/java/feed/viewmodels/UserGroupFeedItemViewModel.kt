/*
 * Feed row for a user group activity that adds nothing to FeedItemViewModel beyond narrowing the
 * feed activity type.
 */
package feed.viewmodels

import activitybase.BaseActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

data class UserGroupFeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity.UserGroupFeedActivity,
    private val user: User
) : FeedItemViewModel(activity, feedActivity, user)
