/*
 * Feed row for an IFTTT transfer that shows the transfer total as a coloured dollar amount and,
 * under it, images of the savings goals involved. Construction starts an Rx pipeline that fetches
 * each goal id from disk and turns every goal with an image into a FeedGoalItemViewModel. The
 * pipeline then publishes the list on the main thread to the base class's hasGoals and itemsRelay.
 * onRecycle disposes it.
 */
package feed.viewmodels

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.formatDollars
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
data class IftttTransferFeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity.IftttTransferFeedActivity,
    private val user: User,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory
) : FeedItemViewModel(activity, feedActivity, user) {

    private val savingsGoals = mutableListOf<SavingsGoal>()

    /**
     * Rebuilt on every read rather than fixed at construction; a negative total takes the negative
     * balance colour.
     */
    override val message2: Spannable
        get() {
            val formattedAmount = feedActivity.totalAmount.formatDollars()
            val color = if (feedActivity.totalAmount.isLessThanZero()) R.color.accounts_balance_negative else R.color.accounts_balance_positive
            val coloredText = SpannableString(formattedAmount)
            coloredText.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, color)), 0, formattedAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return coloredText
        }

    override fun hasAmount() = !feedActivity.totalAmount.isZero()

    private var subscription: Disposable? = null

    init {
        subscription?.dispose()
        // flatMap merges the per-goal streams, so the list may not follow the order of
        // savingsGoalIds. An empty id list yields an empty list and sets hasGoals to false.
        subscription = Flowable.fromIterable(feedActivity.savingsGoalIds)
            .flatMap { loadSavingsGoal(it) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGoalsLoaded)
    }

    private fun loadSavingsGoal(id: GoalId.SavingsGoalId): Flowable<FeedGoalItemViewModel> {

        // take(1) ends each disk stream after its first value, which toList needs before it can
        // emit. Absent goals and goals without an image URL are dropped here.
        return savingsGoalsRepository.createSavingsGoalFetch(id)
            .observeDisk()
            .take(1)
            .filterPresentFlowable()
            .filter { it.hasGoalImage() }
            .doOnNext { addGoal(it) }
            .map { createGoalItem(it) }
    }

    private fun onGoalsLoaded(t: List<FeedGoalItemViewModel>) {
        hasGoals.set(!t.isEmpty())
        itemsRelay.setItems(t)
    }

    override fun onRecycle() {
        super.onRecycle()
        subscription?.dispose()
        subscription = null
    }

    private fun SavingsGoal.hasGoalImage(): Boolean {
        return this.goalImage?.url != null
    }

    private fun addGoal(goal: SavingsGoal) {
        savingsGoals.add(goal)
    }

    private fun createGoalItem(goal: SavingsGoal) = FeedGoalItemViewModel(
        requireNotNull(goal.goalImage!!.url),
        clickListener = View.OnClickListener { openSavingsGoal(activity, goal) }
    )
}
