/*
 * Starts one goal-creation request per selected suggestion while being constructed. It shows each
 * suggestion as its goal returns, and shows the empty item once every request has produced a goal.
 * A failure hands the stream to an error dialog instead.
 */
package app.goals.suggested

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import app.common.errors.ErrorHandlingTransformer
import app.di.providers.SavingsGoalUseCaseFactory
import app.common.rxutils.filterPresent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import fentaza.SuggestedGoalItemView
import fentaza.FentaZaCallbacks

/**
 * Creates a savings goal for each selected suggestion, shows each suggestion once its goal
 * is created and shows the empty item when all of them are done.
 */
abstract class SavingsGoalCreationPresenter(
    view: SuggestedGoalItemView,
    val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    selectedGoals: List<SuggestedGoalV2>
) : FentaZaCallbacks {
    private var subscription: Disposable? = null
    private var view: SuggestedGoalItemView? = view

    init {
        // Each request shows its suggestion in doOnNext, then waits one second before feeding the
        // combined stream.
        selectedGoals.map { suggestedGoal ->
            savingsGoalsRepository
                .createSavingsGoalImageUpdate(createSavingsGoal(suggestedGoal))
                .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                .filterPresent()
                .doOnNext { goal -> onGoalCreated(view, suggestedGoal, goal) }
                .delay(1, TimeUnit.SECONDS)
        }.let { goals ->
            subscription?.dispose()
            // Emits only after every request has emitted once, and an empty selection emits
            // nothing. For example, if the last goal arrives at time t, the empty item appears
            // about two seconds later.
            subscription = Observable.combineLatest(goals) { true }
                .onErrorResumeNext { e: Throwable -> handleError(view, e) }
                .subscribeOn(view.ioScheduler)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(view.mainThreadScheduler)
                .subscribe { created -> onCreationFinished(view, created) }
        }
    }

    private fun onCreationFinished(
        view: SuggestedGoalItemView,
        created: Boolean?
    ) {
        view.showItemEmpty()
    }

    private fun handleError(view: SuggestedGoalItemView, e: Throwable) =
        view.getErrorDialog<Boolean>(e)

    private fun onGoalCreated(
        view: SuggestedGoalItemView,
        suggestedGoal: SuggestedGoalV2,
        goal: SavingsGoal
    ) {
        view.showItemSuggestion(suggestedGoal)
    }

    /**
     * Disposing is what stops pending callbacks, since they capture the constructor's view rather
     * than this field.
     */
    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    /**
     * Runs from the superclass init, before subclass properties are set, so implementations must
     * not read their own state.
     */
    abstract fun createSavingsGoal(suggestedGoalV2: SuggestedGoalV2): SavingsGoal
}
