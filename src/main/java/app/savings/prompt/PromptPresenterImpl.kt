/*
 * Starts a sync through bellaTiaRepository and ignores its result, and reads the savings goal list
 * from disk once to preselect a goal. The goals are sorted oldest first, and the id of the first
 * one becomes selectedGoalId. showPrompt opens the view's dialog and forwards true results to
 * onNotNowClick. Every subscription goes into one CompositeDisposable, which detachView disposes.
 */
package app.savings.prompt

import app.common.errors.ErrorHandlingTransformer
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.reactivestreams.Publisher

class PromptPresenterImpl(
    view: PromptView?,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory
) : PromptPresenter {

    private var view: PromptView? = view
    private val disposables = CompositeDisposable()
    /**
     * Stays -1 until the disk read delivers a non-empty list, and also when no goals exist,
     * because hasGoals filters out empty lists.
     */
    override var selectedGoalId: GoalId.SavingsGoalId = GoalId.SavingsGoalId(-1)
        private set

    init {
        // view!! is read during construction, so the presenter needs a non-null view when it is
        // created.
        val getZenleDorDisposable = bellaTiaRepository.createZenleDorSync()
            .observeApi(ErrorHandlingTransformer.create(this.view!!.qRxErrorInterface))
            .subscribe()
        getZenleDorDisposable.addTo(disposables)

        // take(1) limits the presenter to the first disk value, so later changes to the goal list
        // do not change the selection.
        val getGoalsObservable = savingsGoalsRepository.createSavingsGoalList()
            .observeDisk()
            .take(1)
            .flatMap { goals -> sortByCreated(goals) }
            .filter { goals -> hasGoals(goals) }
            .subscribe { goals -> selectFirstGoal(goals) }
        getGoalsObservable.addTo(disposables)
    }

    override fun showPrompt(): Boolean {
        // Only true results from the dialog reach notifyNotNow. The method returns true without
        // waiting for the dialog.
        val showDialogDisposable = view!!.showDialog()
            .filter { result: Boolean -> isTrue(result) }
            .subscribe { result: Boolean -> notifyNotNow(result) }
        showDialogDisposable.addTo(disposables)
        return true
    }

    override fun detachView() {
        view = null
        // With the CompositeDisposable disposed, the sync, the goal read and any open dialog
        // subscription all stop.
        disposables.dispose()
    }

    private fun isTrue(it: Boolean) = it

    private fun notifyNotNow(result: Boolean) {
        view?.onNotNowClick()
    }

    private fun compareCreated(savingsGoal: SavingsGoal, savingsGoal2: SavingsGoal): Int {
        return savingsGoal.created.compareTo(savingsGoal2.created)
    }

    /**
     * Sort the goals by creation date, with the oldest entries in the list first.
     */
    private fun sortByCreated(savingsGoals: List<SavingsGoal>): Publisher<List<SavingsGoal>> {
        // toSortedList yields a Single, and toFlowable turns it into the Publisher that flatMap
        // needs. Ascending compareTo puts a goal created earlier before one created later.
        return Observable.fromIterable(savingsGoals)
            .toSortedList { savingsGoal, savingsGoal2 ->
                compareCreated(savingsGoal, savingsGoal2)
            }
            .toFlowable()
    }

    /**
     * Check if we have any goals
     */
    private fun hasGoals(goals: List<SavingsGoal>): Boolean {
        return goals.isNotEmpty()
    }

    /**
     * Select the oldest goal.
     */
    private fun selectFirstGoal(goals: List<SavingsGoal>) {
        // first() is only reached with a non-empty list because of the hasGoals filter. It picks
        // the oldest goal after sorting.
        selectedGoalId = goals.first().id
    }
}
