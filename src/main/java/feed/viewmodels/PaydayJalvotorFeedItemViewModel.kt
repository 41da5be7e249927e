/*
 * Shows one tile for each payday allocation of the activity's savings and investment goals. It
 * keeps the loaded allocations so a tap can choose where to go. With a deposit id, a tap opens the
 * deposit details. Otherwise several allocations open a picker, a single one opens directly, and
 * none opens the funding tab. Equality and hash depend only on the feed activity. onRecycle
 * disposes both the load and the picker subscriptions.
 */
package feed.viewmodels

import app.soltevio.model.BindableListItem
import android.view.View
import activitybase.BaseActivity
import app.destinations.JalvotorDepositDetailsIntents
import app.destinations.JalvotorService2
import app.destinations.JalvotorGoalAllocationDetailIntents.createIntent as createGoalAllocationIntent
import app.destinations.JalvotorSpendingAllocationDetailIntents.createIntent as createSpendingAllocationIntent
import app.dialog.Dialogs.showAllocationPicker
import app.common.rxutils.filterPresentFlowable
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.User
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.main.views.MainActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tabs.TabType

data class PaydayJalvotorFeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity.PaydayJalvotorFeedActivity,
    private val user: User,
    private val jalvotorFeature: JalvotorService2
) : FeedItemViewModel(activity, feedActivity, user) {
    /**
     * This is filled asynchronously. A tap before loading finishes sees a partial or empty list
     * and may fall through to the funding tab.
     */
    private val allocations = mutableListOf<JalvotorAllocation>()

    private var subscription: Disposable? = null

    private var dialogSubscription: Disposable? = null

    /**
     * When this view model is created it fetches the allocations for all the savings and investment goals
     * of [feedActivity] and creates view models for each individual allocation that makes up the feed item.
     */
    init {
        subscription?.dispose()
        // Savings ids come first, then investment ids. flatMap can still deliver the allocations
        // in any order. take(1) keeps each read finite so toList can emit.
        subscription = Flowable.fromIterable(feedActivity.savingsGoalIds + feedActivity.investmentGoalIds)
            .flatMap { allocationId ->
                jalvotorFeature.observeJalvotorAllocation(allocationId).take(1).filterPresentFlowable()
                    .doOnNext { allocations += it }
                    .map<BindableListItem> { allocation ->
                        FeedGoalItemViewModel(allocation.imageUrl) {
                            launchAllocation(allocation)
                        }
                    }
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { models ->
                hasGoals.set(models.isNotEmpty())
                itemsRelay.setItems(models)
            }
    }

    private fun launchAllocation(allocation: JalvotorAllocation) {
        // The destination depends on the id type. A goal id opens the goal allocation screen and
        // an account id opens the spending screen. A shared account id throws instead of starting
        // anything.
        val intent = when (allocation.id) {
            is GoalId -> createGoalAllocationIntent(allocation)
            is Id.AccountId -> createSpendingAllocationIntent(allocation)
            is Id.SharedAccountId -> throw UnsupportedOperationException("Jalvotor allocations not supported for shared accounts")
        }
        activity.startActivity(intent)
    }

    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
            if (feedActivity.depositId != null) {
                // depositId is read again with !! because the earlier null check does not
                // smart-cast this property.
                activity.startActivity(JalvotorDepositDetailsIntents.createIntent(feedActivity.depositId!!))
            } else if (allocations.size > 1) {
                // Disposing the previous picker subscription means a repeated tap leaves only the
                // newest picker able to launch an allocation.
                dialogSubscription?.dispose()
                dialogSubscription =

                    showAllocationPicker(
                        activity,
                        R.string.feed_select_goal_allocation_dialog_title,
                        allocations
                    )
                        .subscribe { allocation ->
                            launchAllocation(allocation)
                        }
            } else if (allocations.size == 1) {
                launchAllocation(allocations.first())
            } else if (allocations.isEmpty()) {
                // This is reached only when no allocation has loaded yet or none were present.
                openFunding()
            }
        }

    /**
     * Only feedActivity is compared, so two view models built for the same activity are equal
     * whatever their activity, user or service.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PaydayJalvotorFeedItemViewModel

        if (feedActivity != other.feedActivity) return false

        return true
    }

    override fun onRecycle() {
        super.onRecycle()
        subscription?.dispose()
        subscription = null

        dialogSubscription?.dispose()
        dialogSubscription = null
    }

    /**
     * The hash uses the same single field as equals, which keeps the two consistent.
     */
    override fun hashCode(): Int = feedActivity.hashCode()

    private fun openFunding() {
        activity.startActivity(MainActivity.createIntentForTab(activity, TabType.FUNDING))
    }

}
