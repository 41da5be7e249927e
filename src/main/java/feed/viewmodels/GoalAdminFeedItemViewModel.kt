/*
 * Loads each goal named by a goal-admin feed activity and publishes one clickable goal tile per
 * goal. The init chain reads every goal once from disk. A savings goal is swapped for its
 * connected investment goal when that goal's overview is present. Once every goal stream has
 * finished, the tiles are set on the item relay on the main thread. The only state shared across
 * calls is the subscription, which onRecycle disposes.
 */
package feed.viewmodels

import app.soltevio.model.BindableListItem
import activitybase.BaseActivity
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.feed.FeedActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class GoalAdminFeedItemViewModel<T : FeedActivity.GoalAdminFeedActivity>(
    final private val activity: BaseActivity,
    private val feedActivity: T,
    private val user: User,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory
) : FeedItemViewModel(activity, feedActivity, user) {

    /**
     * Resolved goals are added here as they arrive. The order can differ from goalIds, because
     * flatMap merges the inner streams as they emit.
     */
    private val goals = mutableListOf<Goal>()

    private var subscription: Disposable? = null

    /**
     * When this view model is created it fetches all the [FeedActivity.GoalAdminFeedActivity.goalIds]
     * and creates view models for each individual goal that makes up the feed item.
     */
    init {
        subscription?.dispose()
        // Each inner stream is cut to one disk read with take(1), and resolveConnectedGoal does
        // the same. This keeps every stream finite, which toList needs before it can emit. Later
        // disk updates therefore never refresh the tiles.
        subscription = Flowable.fromIterable(feedActivity.goalIds)
            .flatMap { goalId ->
                when (goalId) {
                    is GoalId.InvestmentGoalId ->
                        investmentRepository.createGoalOverview(goalId).observeDisk().take(1).filterPresentFlowable()
                    is GoalId.SavingsGoalId ->
                        savingsGoalsRepository.createSavingsGoalFetch(goalId).observeDisk().take(1).filterPresentFlowable()
                }.flatMap { goal -> resolveConnectedGoal(goal) }
                    .doOnNext { goals += it }
                    .map { goal ->
                        FeedGoalItemViewModel(requireNotNull(goal.imageUrl)) {
                            // The goal opened here is the resolved one, so tapping a savings goal
                            // with a loaded connected investment goal opens the investment goal.
                            // requireNotNull above throws if a resolved goal has no image URL.
                            openGoal(activity, goal)
                        }
                    }
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { models ->
                hasGoals.set(models.isNotEmpty())
                // A new ArrayList is built so the FeedGoalItemViewModel list is handed over typed
                // as BindableListItem. An empty result also sets hasGoals to false.
                itemsRelay.setItems(ArrayList<BindableListItem>(models))
            }
    }

    /**
     * When the provided [goal] is resolved, it promotes its connected goal if present.
     */
    private fun resolveConnectedGoal(goal: Goal): Flowable<Goal> =
        if (goal is SavingsGoal) {
            // For example, a savings goal whose connected investment overview reads as absent maps
            // through orNull to null. It then falls back to the savings goal itself, so one goal
            // always comes out per read.
            Flowable.just(goal.connectedInvestmentGoalId)
                .flatMap { investmentGoalId ->
                    investmentRepository.createGoalOverview(investmentGoalId)
                        .observeDisk()
                        .take(1)
                        .map { it.orNull ?: goal }
                }
        } else {
            // Goals that are not savings goals, such as investment goals, pass through unchanged.
            Flowable.just(goal)
        }

    override fun onRecycle() {
        super.onRecycle()
        // Disposing here stops any goal loads still in flight.
        subscription?.dispose()
        subscription = null
    }
}
