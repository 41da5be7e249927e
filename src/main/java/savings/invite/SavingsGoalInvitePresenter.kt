/*
 * Looks up an invite by its code as soon as the presenter is created and shows the invite info. A
 * later onGoalCreated joins the goal, waits for the please-wait dialog, then either finishes the
 * activity or shows the goal depending on sessionState. Both Rx chains turn errors into the view's
 * error dialog source. detachView disposes both subscriptions and drops the view.
 */
package savings.invite

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.data.ToggleState
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals.views.GoalInviteView
import app.goals.views.GoalsView
import com.torrevik.data.models.GoalInviteInfo
import com.torrevik.data.models.SavingsGoal
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class SavingsGoalInvitePresenter(view: GoalInviteView,
                                 private val inviteCode: String,
                                 private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
                                 private val sessionState: ToggleState,
                                 private val tracking: AnalyticsTracker) : GoalsView {

    /**
     * Holds the join subscription; each onGoalCreated disposes the previous one before replacing
     * it.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Holds the invite lookup subscription that is started in init.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Cleared by detachView; the !! uses in onGoalCreated and showErrorDialog throw if they run
     * after that.
     */
    private var view: GoalInviteView? = null

    init {
        this.view = view

        // Uses the non-null constructor parameter rather than the field. filterPresent means
        // tracking and showInviteInfo see only present info. Errors are swapped for the error
        // dialog's source, so subscribe needs no error handler.
        loadDisposable = savingsGoalsRepository.createInviteLookup(inviteCode)
                .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                .filterPresent()
                .doOnNext(this::trackInviteSent)
                .onErrorResumeNext(Function { createErrorDialog(view, it) })
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .subscribe { showInviteInfo(it) }
    }

    override fun onGoalCreated() {
        // Disposes the earlier join so repeated calls do not run two joins at once.
        refreshDisposable?.dispose()
        // zipWith emits each goal only once pleaseWaitDialog has also emitted, pairing them in
        // order. Because onErrorResumeNext comes after the zip, failures from the join or the
        // dialog both go to showErrorDialog.
        refreshDisposable = savingsGoalsRepository.createJoinSavingsGoal(inviteCode)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .doOnNext(this::trackGoalLoaded)
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog) { goal, _ -> goal }
                .onErrorResumeNext(Function { showErrorDialog(it) })
                .subscribe { handleGoalResult(it) }
    }

    override fun onError() {
        view?.showInviteError()
    }

    private fun showErrorDialog(throwable: Throwable): ObservableSource<SavingsGoal> = view!!.getErrorDialog(throwable)

    private fun handleGoalResult(goal: SavingsGoal) {
        // When the session toggle is enabled, the activity just closes; otherwise the joined goal
        // is opened by its id.
        if (sessionState.isEnabled())
            view?.finishActivity()
        else
            view?.showGoal(goal.id)
    }

    override fun onInviteSent() {
        view?.finishActivity()
    }

    /**
     * Both disposables are nulled as well as disposed, so a later onGoalCreated finds nothing to
     * dispose.
     */
    override fun detachView() {
        loadDisposable?.dispose()
        loadDisposable = null
        refreshDisposable?.dispose()
        refreshDisposable = null
        view = null
    }

    /**
     * Runs once for each present invite info emitted by the lookup.
     */
    private fun trackInviteSent(info: GoalInviteInfo) = tracking.logGoalInvite()

    /**
     * Takes the view as a parameter so the init chain does not depend on the nullable field.
     */
    private fun createErrorDialog(view: GoalInviteView,
                                  throwable: Throwable): ObservableSource<GoalInviteInfo> =
            view.getErrorDialog(throwable)

    private fun showInviteInfo(info: GoalInviteInfo) = view?.showInvite(info)

    private fun trackGoalLoaded(goal: SavingsGoal) = tracking.logInviteToGoalAccepted()
}
