/*
 * Base view model for feed entries about saving into goals, built on FeedItemViewModel. At
 * construction it starts one-shot reads from disk-backed use cases. One optional rule read fills
 * title and subtitle, and one lookup per goal amount yields a clickable goal item. The goal items
 * are collected with toList and pushed into itemsRelay on the main thread in one batch, which also
 * sets hasGoals. message2 shows the total amount, colored by its sign.
 */
package feed.viewmodels

import app.soltevio.model.BindableListItem
import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.formatDollars
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.feed.FeedActivity
import io.reactivex.Flowable
import io.reactivex.functions.Function

@SuppressLint("CheckResult")
abstract class GoalSavingFeedItemViewModel<T : FeedActivity.GoalSavingFeedActivity>(
    private val activity: BaseActivity,
    private val feedActivity: T,
    private val user: User,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,

    ) : FeedItemViewModel(activity, feedActivity, user) {
    /**
     * Filled from the lookup stream as each goal resolves, before that goal is turned into a list
     * item.
     */
    private val goals: MutableList<Goal> = mutableListOf()
    /**
     * True only when the activity's status string is exactly pending_deposit; it is set once at
     * construction.
     */
    override val pendingDeposit = ObservableBoolean(feedActivity.status == "pending_deposit")
    /**
     * Computed once from totalAmount. The hasAmount override below returns this instead of the
     * base class's false.
     */
    private val hasAmount = !feedActivity.totalAmount.isZero()

    init {
        // Skipped when the activity has no rule. take(1L) uses only the first stored value, and
        // the result is applied on the main thread.
        feedActivity.rulesFeedModel?.let { rule ->
            bellaTiaRepository.createZenleDor(rule.id).observeDisk().take(1L).filterPresentFlowable()
                .observeOn(activity.mainThreadScheduler)
                .subscribe {
                    subtitle.set(it.title)
                    title.set(it.imageUrl)
                }
        }

        // flatMap merges the per-goal streams, so goal items may arrive in a different order than
        // goalAmounts. take(1L) on each lookup lets every inner stream complete, so toList below
        // can emit.
        Flowable.fromIterable(feedActivity.goalAmounts)
            .flatMap { goalAmount ->
                when (val goalId = goalAmount.goalId) {
                    is GoalId.SavingsGoalId -> 
                        savingsGoalsRepository.createSavingsGoalFetch(goalId).observeDisk()
                            .take(1L)
                    .filterPresentFlowable()
                    is GoalId.InvestmentGoalId -> 
                        investmentRepository.createGoalOverview(
                            goalId
                        ).observeDisk().take(1L)
                    .filterPresentFlowable()
                }.flatMap(Function { goal ->

                    if (goal is SavingsGoal) {
                        // A savings goal is replaced by its connected investment goal overview
                        // when one is stored. If that lookup's orNull is null, the savings goal
                        // itself is kept.
                        Flowable.just(
                            goal.connectedInvestmentGoalId
                        ).flatMap { connectedInvestmentGoalId ->
                            investmentRepository.createGoalOverview(
                                connectedInvestmentGoalId
                            )
                                .observeDisk()
                                .take(1L)
                                .map {
                                    val goalUnboxed = it.orNull
                                    goalUnboxed ?: goal
                                }
                        }
                    } else {
                        return@Function Flowable.just(goal)
                    }
                })
                    .doOnNext { goals.add(it) }.map { goal ->
                        FeedGoalItemViewModel(
                            requireNotNull(goal.imageUrl),
                            formatDollars(goalAmount.amount),
                            View.OnClickListener { openGoal(activity, goal) }
                        )
                    }

            }
            .toList()
            .observeOn(activity.mainThreadScheduler)
            .subscribe {
                // Runs once with all goal items. An empty goalAmounts list gives an empty list, so
                // hasGoals is false.
                hasGoals.set(!it.isEmpty())
                itemsRelay.setItems(ArrayList<BindableListItem>(it))
            }
    }

    override fun hasAmount(): Boolean = hasAmount

    override fun getUser(): User = user

    override val message2: Spannable
        get() {
            val text = formatDollars(feedActivity.totalAmount)
            val spannable = SpannableString(text)
            // Zero counts as positive because only a value below zero picks the negative color.
            // The span covers the whole formatted text.
            val color =
                if (getTypedFeedActivity().totalAmount.isLessThanZero()) R.color.accounts_balance_negative
                else R.color.accounts_balance_positive

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity,
                        color
                    )
                ), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

    fun getTypedFeedActivity(): T {
        return feedActivity
    }

    final override fun getActivity(): BaseActivity = activity

    override fun getFeedActivity(): FeedActivity = feedActivity
}
