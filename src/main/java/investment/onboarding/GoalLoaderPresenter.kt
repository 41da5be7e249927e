/*
 * Deletes an investment goal that is stored on disk and then returns to the main screen.
 * removeGoal reads the first cached goal overview and waits for the wait dialog stream to emit. It
 * then sends the delete request and opens the main screen on the main-thread scheduler. One
 * disposable holds the running chain, and detachView cancels it and clears the view.
 */
package investment.onboarding

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import dalretor.InvestLoadingView
import dalretor.InvestRetryView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class GoalLoaderPresenter constructor(view: InvestRetryView?,
                                               private val investmentRepository: InvestmentUseCaseFactory,
                                               private val goalId: GoalId.InvestmentGoalId
) : InvestLoadingView {

    private var view: InvestRetryView? = null
    private var disposable: Disposable? = null

    init {
        this.view = view
    }

    /**
     * Once this runs, removeGoal throws because it uses view!!.
     */
    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

    override fun removeGoal() {
        disposable?.dispose()
        // Takes only the first cached overview from disk. If no goal is stored, nothing is emitted
        // and onGoalDeleted never runs.
        val updated = investmentRepository.createGoalOverview(goalId).observeDisk().take(1)
                .filterPresentFlowable().toObservable()
                .zipWith(view!!.pleaseWaitDialog, LoadGoalZipper())
                .switchMap { deleteGoal(it) }
         // The new subscription replaces the previous one, which was disposed at the start of
         // removeGoal, and the result is delivered on the view's main-thread scheduler.
         disposable = updated.observeOn(view!!.mainThreadScheduler)
                 .subscribe { onGoalDeleted(it) }
    }

    /**
     * Any error that reaches onErrorReturn becomes an empty Optional. The chain therefore still
     * completes normally and reaches onGoalDeleted.
     */
    private fun deleteGoal(goal: InvestmentGoal) =
            investmentRepository.createGoalDelete(goal)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .onErrorReturn { Optional.empty() }

    private fun onGoalDeleted(goal: Optional<InvestmentGoal>) {
        // The main screen opens whether or not the delete succeeded.
        view?.openMain()
    }

    /**
     * Passes the goal through, and the dialog only sets the timing.
     */
    internal class LoadGoalZipper : BiFunction<InvestmentGoal, MaterialDialog, InvestmentGoal> {
        override fun apply(t1: InvestmentGoal, t2: MaterialDialog) = t1
    }
}
