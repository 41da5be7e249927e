/*
 * Drives the budget edit screen. On construction it loads the current budget and its allowed
 * interval together, then shows the amount and whether it is in range. After that it handles save,
 * delete and amount edits from the view. The stored interval gates every range check, so nothing
 * can be saved before it arrives. Results are observed on the view's main-thread scheduler and
 * kept in one composite, so detachView cancels them all.
 */
package app.budget.ui2

import app.analytics2.AnalyticsTracker
import app.budget.factory.BudgetUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.torrevik.data.models.Budget
import com.torrevik.data.models.BudgetInterval
import com.torrevik.data.models.Cents
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import kotlin.math.roundToLong

class BudgetPresenter(private var view: BudgetView?,
                      private val budgetRepository: BudgetUseCaseFactory,
                      private val tracking: AnalyticsTracker)
    : BudgetEditPresenter {

    private val disposables = CompositeDisposable()
    /**
     * These hold the latest delete and save subscriptions, so a repeated request can drop the
     * earlier one.
     */
    private var deleteDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    /**
     * This is null until the first load, and while it is null isAmountInRange returns false.
     */
    private var budgetInterval: BudgetInterval? = null

    init {

        val budgetObservable = budgetRepository.createPeriodUseCase(0)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
        val budgetIntervalObservable = budgetRepository.createBudgetIntervalUseCase()
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()

        // zip emits only once both sources have produced an item and pairs them in order, so a
        // silent source holds back the other.
        Observables.zip(budgetObservable, budgetIntervalObservable)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::onBudgetLoaded)
            .addTo(disposables)
    }

    private fun onBudgetLoaded(result: Pair<Budget, BudgetInterval>) {
        val (budget, budgetInterval1) = result
        budgetInterval = budgetInterval1
        view?.showBudgetAmount(budget.amount)

        // A missing amount is shown as null but checked as zero.
        val inRange = isAmountInRange(budget.amount ?: Cents.zero)
        view?.setAmountInRange(inRange)
    }

    private fun isAmountInRange(amount: Cents): Boolean {
        val interval = budgetInterval ?: return false
        return amount.isBetween(interval.min, interval.max)
    }

    override fun onDeleteRequested(finishAfterDelete: Boolean) {
        // Disposing first keeps repeated requests from stacking confirmation listeners.
        deleteDisposable?.dispose()
        // Only true confirmations pass, and switchMap drops an in-flight delete when a new
        // confirmation comes. After an error, the confirmation stream is replaced by the error
        // dialog's observable, so later confirmations go unheard until onDeleteRequested runs
        // again.
        deleteDisposable = view!!.deleteConfirmations()
            .filter(::isDeleteConfirmed)
            .switchMap(::deleteBudget)
            .onErrorResumeNext(::errorFallback)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { isDeleted -> onDeleteConfirmed(finishAfterDelete, isDeleted) }
            .addTo(disposables)
    }

    override fun saveTargetAmount(targetAmount: Cents) {
        // An amount out of range, or any amount before the interval loads, returns without saving
        // or telling the view.
        if (!isAmountInRange(targetAmount)) {
            return
        }
        // Cancelling the earlier save means only the latest target's result finishes the screen.
        saveDisposable?.dispose()
        val sendUpdate = budgetRepository.createTargetAmountUseCase(targetAmount)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()

        saveDisposable = sendUpdate.observeOn(view!!.mainThreadScheduler)
            .subscribe{ budget -> onTargetSaved(targetAmount, budget) }
            .addTo(disposables)
    }

    private fun onTargetSaved(
        targetAmount: Cents,
        budget: Budget
    ) {
        // The event is logged in whole dollars via roundToLong, so 12.5 becomes 13 and 12.49
        // becomes 12.
        tracking.logBudgetEdited(targetAmount.dollarValue().roundToLong())
        view?.finishActivity()
    }

    private fun onDeleteConfirmed(finishAfterDelete: Boolean, isDeleted: Boolean) {
        if (isDeleted) {
            tracking.logBudgetDeleted()
            if (finishAfterDelete) {
                view?.finishActivity()
            } else {
                view?.onBudgetDeleted()
            }
        }
    }

    private fun deleteBudget(confirmed: Boolean) = budgetRepository
    .createDeleteBudgetUseCase()
    .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
    .filterPresent()

    private fun isDeleteConfirmed(wantToDelete: Boolean): Boolean {
        return wantToDelete
    }

    private fun errorFallback(throwable: Throwable): ObservableSource<Boolean>? {
        return view?.getErrorDialog(throwable)
    }

    override fun onAmountChanged(amount: Cents) {
        view!!.setAmountInRange(isAmountInRange(amount))
    }

    override fun detachView() {
        // A disposed CompositeDisposable also disposes anything added later, so the presenter
        // cannot be reused after this.
        view = null;
        disposables.dispose()
    }

}
