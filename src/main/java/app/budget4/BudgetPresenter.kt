/*
 * Shows a starting budget target, loads the allowed interval and saves the target through a use
 * case, handling results on the view's main-thread scheduler. The loaded interval and current
 * target are shared by the enable check and onSave, so saving stays disabled and ignored until the
 * interval arrives. detachView ends its use by dropping the view and disposing both subscriptions.
 */
package app.budget4

import app.analytics2.AnalyticsTracker
import app.budget.factory.BudgetUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.formatDollarsOption
import app.evvaFen.PopupManager
import com.torrevik.data.models.Budget
import com.torrevik.data.models.BudgetInterval
import com.torrevik.data.models.Cents
import io.reactivex.disposables.Disposable
import kotlin.math.roundToLong as rounded

class BudgetPresenter(
    private var view: BudgetView?,
    private val budgetRepository: BudgetUseCaseFactory,
    private val popupManager: PopupManager,
    private val tracking: AnalyticsTracker,
    private var targetAmount: Cents
) : BudgetPresenterContract {

    private var budgetInterval: BudgetInterval? = null
    private var intervalSubscription: Disposable? = null
    private var saveSubscription: Disposable? = null

    init {
        view?.showAmountText(targetAmount.formatDollarsOption(false))

        // The view must be non-null at construction, because the view!! calls throw otherwise.
        intervalSubscription = budgetRepository
            .createBudgetIntervalUseCase()
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(this::onIntervalLoaded)
    }

    private fun onIntervalLoaded(interval: BudgetInterval) {
        this.budgetInterval = interval

        updateSaveEnabled()
    }

    private fun saveTargetAmount(amount: Cents) {
        // Disposing first means only the latest save's result reaches onBudgetSaved; this also
        // needs an attached view, as view!! throws after detachView.
        saveSubscription?.dispose()

        saveSubscription = budgetRepository
            .createTargetAmountUseCase(amount)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { budget -> onBudgetSaved(amount, budget) }
    }

    private fun onBudgetSaved(amount: Cents, budget: Budget) {
        // roundToLong rounds ties up, so a dollar value of 12.5 is logged as 13.
        tracking.logBudgetCreated(amount.dollarValue().rounded())
        popupManager.trigger(PopupManager.AppEvent.CREATED_WST)

        view?.showSavedAmount(amount)
    }

    private fun isWithinInterval(amount: Cents?): Boolean {
        // Returns false while no interval is loaded; once one is loaded, a null amount throws.
        return budgetInterval?.let { amount!!.isBetween(it.min, it.max) } ?: false
    }

    private fun updateSaveEnabled() {
        view?.setSaveEnabled(isWithinInterval(targetAmount))
    }

    //
    // BudgetPresenterContract
    //

    override fun setTargetDollars(dollars: Long) {
        targetAmount = Cents.fromDollars(dollars)

        updateSaveEnabled()
    }

    override fun detachView() {
        view = null

        intervalSubscription?.dispose()
        saveSubscription?.dispose()
    }

    override fun onSave() {
        // Checked again here, so a save never starts outside the interval even if the button state
        // is stale.
        if (isWithinInterval(targetAmount)) {
            saveTargetAmount(targetAmount)
        }
    }

}
