/*
 * Base view model for transfer feed entries, built on FeedItemViewModel. At construction it
 * resolves each id in goalIds from disk and swaps a savings goal for its connected investment goal
 * when one is stored. The resulting clickable goal items are pushed into itemsRelay on the main
 * thread in one batch. message2 shows the total amount, colored by its sign.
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
import app.soltevio.model.BindableListItem
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.feed.FeedActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

@SuppressLint("CheckResult")
abstract class TransferFeedItemViewModel<T : FeedActivity.TransferFeedActivity>(
        private val activity: BaseActivity,
        private val feedActivity: T,
        private val user: User,
        private val investmentRepository: InvestmentUseCaseFactory,
        private val savingsGoalsRepository: SavingsGoalUseCaseFactory
) : FeedItemViewModel(activity, feedActivity, user) {
    private val goals: MutableList<Goal> = mutableListOf()
    /**
     * Computed once; hasAmount() below returns this, so an entry with a zero total reports no
     * amount.
     */
    private val hasAmount = !feedActivity.totalAmount.isZero()

    init {
        // concatMap runs the lookups one at a time, so goal items keep the order of goalIds, and
        // take(1L) lets each lookup finish so toList can emit. Each lookup is cast to Goal so both
        // branches share one type.
        Flowable.fromIterable(feedActivity.goalIds)
                .concatMap { goal ->
                    when (goal) {
                        is GoalId.SavingsGoalId -> savingsGoalsRepository.createSavingsGoalFetch(goal).observeDisk().take(1L).filterPresentFlowable().cast(Goal::class.java)
                        is GoalId.InvestmentGoalId -> investmentRepository.createGoalOverview(goal).observeDisk().take(1L).filterPresentFlowable().cast(Goal::class.java)
                    }.flatMap(Function { goal ->
                        if (goal is SavingsGoal) {
                            // If the connected investment goal lookup gives a null orNull, the
                            // savings goal is kept.
                            Flowable.just(goal.connectedInvestmentGoalId).flatMap { connectedInvestmentGoalId ->
                                investmentRepository.createGoalOverview(connectedInvestmentGoalId).observeDisk().take(1L).map {
                                    it.orNull ?: goal
                                }
                            }
                        } else {
                            return@Function Flowable.just(goal)
                        }
                    })
                            .doOnNext { goals.add(it) }
                            .map { goal -> FeedGoalItemViewModel(goalUrl = requireNotNull(goal.imageUrl), clickListener = View.OnClickListener { openGoal(activity, goal) }) }
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    // Called once with every resolved item; hasGoals is false when nothing
                    // resolved.
                    hasGoals.set(!it.isEmpty())
                    itemsRelay.setItems(ArrayList<BindableListItem>(it))
                }
    }

    override fun hasAmount(): Boolean = hasAmount

    override fun getUser(): User = user

    fun getTypedFeedActivity(): T {
        return feedActivity
    }

    final override fun getActivity(): BaseActivity = activity

    override val message2: Spannable
        get() {
            val text = formatDollars(feedActivity.totalAmount)
            val spannable = SpannableString(text)
            // Zero totals get the positive color; only values below zero use the negative one.
            val color = if (getTypedFeedActivity().totalAmount.isLessThanZero()) R.color.accounts_balance_negative else R.color.accounts_balance_positive

            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, color)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

    override fun getFeedActivity(): FeedActivity = feedActivity
}
