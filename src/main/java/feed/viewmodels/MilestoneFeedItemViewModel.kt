/*
 * Shows a milestone feed item. On construction it fills the activity's milestone with the first
 * savings goal id, the message and a localized title. It then shows the image of whichever listed
 * savings goal loads first. Tapping opens the celebration screen for that milestone. The percent
 * values are worked out once, from the milestone as it is at construction.
 */
package feed.viewmodels

import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.filterPresentFlowable
import app.databinding.ObservableString
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.R
import com.torrevik.data.models.Milestone
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.milestone.MilestoneCelebrationActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

data class MilestoneFeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity.GoalMilestoneFeedActivity,
    private val user: User,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory
) : FeedItemViewModel(activity, feedActivity, user) {

    private val milestone: Milestone = feedActivity.milestone

    val imageUrlState = ObservableString()

    var subscription: Disposable? = null

    init {
        // first() throws NoSuchElementException if savingsGoalIds is empty. These writes change
        // the milestone object that feedActivity holds.
        milestone.savingsGoalId = feedActivity.savingsGoalIds.first()
        milestone.body = feedActivity.message
        milestone.title = activity.getString(R.string.milestone_title)
        subscription?.dispose()
        subscription = Flowable.fromIterable(feedActivity.savingsGoalIds)
            .flatMap { savingsGoalId ->
                savingsGoalsRepository.createSavingsGoalFetch(savingsGoalId).observeDisk().take(1).filterPresentFlowable()
            }
            .take(1)
            .subscribe {
                imageUrlState.set(it.displayImageUrl)
            }
    }

    override val layoutResId: Int
        get() = R.layout.viewmodel_milestone_feed_item

    override val bindingVariableId: Int
        get() = 12

    /**
     * If percent is null, this yields the text "null". The percent property below throws instead.
     */
    val percentText: String = milestone.percent.toString()

    override val clickListener: View.OnClickListener?
        get() = View.OnClickListener {
            activity.startActivity(MilestoneCelebrationActivity.createIntent(activity, arrayOf(milestone)))
        }

    override fun onRecycle() {
        super.onRecycle()
        subscription?.dispose()
        subscription = null
    }

    /**
     * Only exactly 100 counts as complete. For example, 99 gives false and 100 gives true.
     */
    val complete: Boolean = milestone.percent == 100L

    /**
     * The !! throws NullPointerException when the milestone has no percent.
     */
    val percent: Int = milestone.percent!!.toInt()
}
