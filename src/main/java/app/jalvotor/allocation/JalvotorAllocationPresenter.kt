/*
 * Presenter for a single allocation's detail screen that also shows a spending budget next to it.
 * The constructor fills allocationDetailData with the other allocations, paycheck amount and
 * schedule, either from a disk load or from a supplied detail flow, and then draws the current
 * allocation. onResume loads the budget when the feature flag is on, and setPaycheckPercent and
 * setSweetSpotAmount recompute the figures. Those figures include the per-week spend, the
 * allocated share of a paycheck and an over-allocation warning tracked in overAllocated.
 * saveAllocation persists the enabled allocation, sets the budget and finishes; detachView
 * disposes every subscription and drops the view.
 */
package app.jalvotor.allocation

import app.account.provider.AccountUseCaseFactory
import app.budget.ui.BudgetOverviewView
import app.budget.ui.SetupView
import app.common.Optional
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.destinations.BudgetService2
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import com.torrevik.viewmodels.budget.BudgetOverviewData
import jalvotor.usecases.JalvotorUseCaseFactory
import goals2.JalvotorAllocationDetailData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import java.math.RoundingMode

class JalvotorAllocationPresenter(
    view: BudgetOverviewView,
    jalvotorStartAllocation: JalvotorAllocation,
    allocationDetailFlow: JalvotorAllocationDetailFlow?,
    isInRecommendFlow: Boolean,
    jalvotorRepository: JalvotorUseCaseFactory,
    customerRepository: CustomerUseCases,
    accountRepository: AccountUseCaseFactory,
    budgetFeature: BudgetService2,
    features: QFeatures
) : BaseJalvotorAllocationPresenter(
    view,
    jalvotorStartAllocation,
    isInRecommendFlow,
    jalvotorRepository,
    customerRepository,
    accountRepository
),
    SetupView {
    /**
     * Each subscription field is disposed before it is reassigned, so a repeated call keeps only
     * one live request; detachView disposes and clears all five.
     */
    private var saveDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null
    private var budgetDisposable: Disposable? = null
    private var budgetRefreshDisposable: Disposable? = null
    private var periodIdsDisposable: Disposable? = null
    /**
     * Remembers that the remaining-amount warning is showing, so showBudgetRefresh fires once when
     * the percent falls back to 100 or below.
     */
    private var overAllocated = false
    private val jalvotorUseCases: JalvotorUseCaseFactory
    private val budgetFeature: BudgetService2
    private val features: QFeatures
    /**
     * Assigned only when subscribeBudget receives a present budget; updateAllocated reads it, and
     * Kotlin throws on an unset lateinit, so a budget must have loaded first.
     */
    private lateinit var budgetOverview: Optional<BudgetOverviewData>
    /**
     * Own nullable reference to the view, cleared in detachView so late callbacks going through
     * view2? become no-ops.
     */
    private var view2: BudgetOverviewView?
    private var allocatedAmount: HighPrecisionCents

    init {
        jalvotorUseCases = jalvotorRepository
        this.budgetFeature = budgetFeature
        this.features = features
        view2 = view
        allocatedAmount = HighPrecisionCents.zero
        when {
            // Without a detail flow, load the allocations and settings first
            allocationDetailFlow == null -> budgetDisposable =
                jalvotorRepository.createAllocationUseCase().observeDisk()
                    .take(1)
                    .flatMap { allocations ->
                        jalvotorUseCases.createSettingsWithFallbackUseCase()
                            .observeDisk()
                            .take(1)
                            .filterPresentFlowable()
                            .map { settings ->
                                Pair(
                                    allocations,
                                    settings
                                )
                            }
                    }
                    .observeOn(view.mainThreadScheduler)
                    .subscribe { (allocations, settings) ->
                        val otherAllocations = allocations.filter { it.id != currentAllocation.id }
                        // allocations still contains the current one, so it is filtered out by id;
                        // the enabled total of the rest is precomputed here.
                        allocationDetailData = JalvotorAllocationDetailData(
                            otherAllocations,
                            settings.paycheckAmount,
                            settings.schedule,
                            sumEnabledAmounts(otherAllocations)
                        )
                        // Any allocation whose id is an AccountId marks account allocations as
                        // present; the flag is never reset to false here.
                        for (account in allocations) {
                            if (account.id is Id.AccountId) {
                                hasAccountAllocations = true
                            }
                        }
                        // Runs only after both take(1) loads emit; filterPresentFlowable drops
                        // absent settings, so then nothing is drawn and allocationDetailData stays
                        // unset.
                        updateView(currentAllocation)
                        showPaycheckAmount(
                            allocationDetailData.schedule.paychecksPerYear,
                            currentAllocation.percentAndAmount.amount
                        )
                    }
            else -> {
                // A supplied detail flow already carries allocations, paycheck and schedule, so no
                // disk load is done and the result is ready before the constructor returns.
                val otherAllocations = allocationDetailFlow.allocations
                    .filter { it.id != currentAllocation.id }
                allocationDetailData = JalvotorAllocationDetailData(
                    otherAllocations,
                    allocationDetailFlow.paycheckAmount,
                    allocationDetailFlow.schedule,
                    sumEnabledAmounts(otherAllocations)
                )
                // Set unconditionally in this branch, without inspecting allocation ids.
                hasAccountAllocations = true
                updateView(currentAllocation)
            }
        }
    }

    /**
     * Example: 26 paychecks of 100 give 2600 per year, and dividing by 52 gives 50.
     */
    private fun weeklyAmount(
        paychecksPerYear: Int,
        amountPerPaycheck: HighPrecisionCents
    ): HighPrecisionCents {
        return annualAmount(paychecksPerYear, amountPerPaycheck).div(52)
    }

    private fun annualAmount(
        paychecksPerYear: Int,
        amountPerPaycheck: HighPrecisionCents
    ): HighPrecisionCents {
        return amountPerPaycheck.times(paychecksPerYear)
    }

    /**
     * Takes one emission per call, so each onResume triggers a fresh single read.
     */
    private fun subscribeBudget() {
        budgetRefreshDisposable?.dispose()
        budgetRefreshDisposable = budgetFeature.observeBudget(0)
            .take(1)
            .observeOn(view2?.mainThreadScheduler)
            .subscribe({ budgetOptional ->
                if (budgetOptional.isPresent) {
                    val budget = budgetOptional.getValue()
                    val budgetCents = budget.amount ?: Cents.zero
                    // Both values are divided and then truncated to Int. For example, a paycheck
                    // value of 400000 is halved to 200000 and divided by 1000 to give 200.
                    val budgetUnits = (budgetCents.value() / 1000).toInt()
                    val paycheckUnits =
                        (allocationDetailData.paycheckAmount.value() / 2 / 1000).toInt()
                    // Must be assigned before updateAllocated on the next lines, which passes
                    // budgetOverview.getValue() to the view.
                    budgetOverview = budgetFeature.toBudgetOverviewData(budget)
                    view2?.showProgressCount(
                        budgetUnits,
                        paycheckUnits
                    )
                    updateAllocated(HighPrecisionCents.Companion.fromCents(budgetCents))
                    // Runs after updateAllocated because it compares the allocatedAmount just
                    // stored.
                    checkOverAllocation()
                } else {
                    view2?.hideBudgetOverview()
                }
            })
    }

    /**
     * Disabled allocations are skipped, and an empty collection returns Cents.zero.
     */
    private fun sumEnabledAmounts(allocations: Collection<JalvotorAllocation>): Cents {
        var result = Cents.zero
        for (allocation in allocations.filter { it.enabled }) {
            result = result.add(allocation.percentAndAmount.amount)
        }
        return result
    }

    /**
     * Shows the amount as a percent of the paycheck. Example: 50 of a 200 paycheck gives 0.25,
     * then 25.0, then 25. Rounding UP to one decimal and then toInt truncates, so 25.04 becomes
     * 25.1 and then 25.
     */
    private fun updateAllocated(cents: HighPrecisionCents) {
        allocatedAmount = cents
        val allocPercent = cents.div(HighPrecisionCents.Companion.fromCents(allocationDetailData.paycheckAmount))
        val percent = allocPercent.value().multiply(BigDecimal(100)).setScale(1, RoundingMode.UP).toInt()
        val v = view2

        v?.showBudgetOverview(
            cents,
            percent,
            allocationDetailData.schedule,
            allocationDetailData.paycheckAmount,
            budgetOverview.getValue()
        )
    }

    private fun showPaycheckAmount(paychecksPerYear: Int, cents: Cents) {
        // A zero amount shows the empty state rather than a weekly figure of zero.
        if (cents.isZero()) {
            view2?.showJalvotorEmpty()
        } else {
            view2?.showSpentAmount(
                weeklyAmount(
                    paychecksPerYear,
                    HighPrecisionCents.Companion.fromCents(cents)
                )
            )
        }
    }

    /**
     * A zero or negative current amount yields 0 percent, which avoids dividing by it. Example:
     * 150 allocated against 100 gives 150, which is over, so the remaining 50 is shown. Because of
     * truncation, 100.6 counts as 100 and is not over.
     */
    private fun checkOverAllocation() {
        val allocPercent =
            if (currentAllocation.percentAndAmount.amount.isGreaterThanZero()) allocatedAmount.div(
                HighPrecisionCents.Companion.fromCents(
                    currentAllocation.percentAndAmount.amount
                )
            ).value()
                .multiply(BigDecimal(100))
                .setScale(1, RoundingMode.UP)
                .toInt()
            else
                0
        if (allocPercent > 100) {
            val remainingAmount =
                allocatedAmount.minus(
                    HighPrecisionCents.Companion.fromCents(
                        currentAllocation.percentAndAmount.amount
                    )
                )
            view2?.showRemainingAmount(remainingAmount)
            overAllocated = true
        }
        // In the "over allocated" state, only show budget refresh section if not in overallocated state anymore
        if (overAllocated && allocPercent <= 100) {
            view2?.showBudgetRefresh()
            overAllocated = false
        }
    }

    override fun openBudgetSetup() {
        view2?.openSweetSpotCarousel()
    }

    override fun openBudgetDetails() {
        periodIdsDisposable?.dispose()
        // The zip holds the period ids until pleaseWaitDialog emits, and ZipperFunction passes the
        // response through. The view2!! calls require an attached view.
        periodIdsDisposable = budgetFeature.observeBudgetPeriodIds(view2!!.qRxErrorInterface).filterPresent()
            .observeOn(view2!!.mainThreadScheduler)
            .zipWith(
                view2!!.pleaseWaitDialog,
                ZipperFunction()
            )
            .subscribe { response -> view2?.openBudgetDetails(response.periodIds) }
    }

    override fun saveAllocation() {
        // In the recommend flow nothing is saved; the enabled copy goes back to the view.
        if (isInRecommendFlow) {
            val allocation = currentAllocation.copy(enabled = true)
            view2?.showJalvotorAllocation(allocation)
        } else {
            saveDisposable?.dispose()
            // Enable allocation
            saveDisposable = jalvotorUseCases.createSaveAllocationsUseCase(listOf(
                currentAllocation.copy(enabled = true)
            ))
                .observeApi(ErrorHandlingTransformer.create(view2!!.qRxErrorInterface))
                .switchMap { allocations ->
                    // Set budget if it's greater than 0
                    if (allocatedAmount.isGreaterThanZero()) {
                        // switchMap discards a pending budget call if the save emits again. A
                        // positive allocatedAmount is written as the budget; otherwise the chain
                        // continues with false.
                        budgetFeature.setBudgetAmount(
                            allocatedAmount.toCents(),
                            view2!!.qRxErrorInterface
                        )
                            .map { Optional.of(true) }
                    } else {
                        Observable.just(Optional.of(false))
                    }
                }
                .observeOn(view2!!.mainThreadScheduler)
                .zipWith(view2!!.pleaseWaitDialog)
                .subscribe {
                    // Fires only once both the save chain and pleaseWaitDialog have emitted.
                    view2?.finishActivity()
                }
        }
    }

    override fun showProjectionDetails() {
        // Passes the weekly figure for the current amount, computed the same way as in
        // showPaycheckAmount.
        view2?.showAllocationSplit(
            currentAllocation.percentAndAmount,
            weeklyAmount(
                allocationDetailData.schedule.paychecksPerYear,
                HighPrecisionCents.Companion.fromCents(currentAllocation.percentAndAmount.amount)
            ),
            allocationDetailData.paycheckAmount
        )
    }

    override fun setPaycheckPercent(enteredPercent: Int) {
        // The refresh below reads currentAllocation after the base call has handled the entered
        // percent.
        super.setPaycheckPercent(enteredPercent)
        showPaycheckAmount(
            allocationDetailData.schedule.paychecksPerYear,
            currentAllocation.percentAndAmount.amount
        )
        checkOverAllocation()
    }

    /**
     * Disposing and nulling each field makes a later reassignment start clean.
     */
    override fun detachView() {
        super.detachView()
        saveDisposable?.dispose()
        saveDisposable = null
        updateDisposable?.dispose()
        updateDisposable = null
        budgetDisposable?.dispose()
        budgetDisposable = null
        budgetRefreshDisposable?.dispose()
        budgetRefreshDisposable = null
        periodIdsDisposable?.dispose()
        periodIdsDisposable = null
        // After detach, calls through view2? do nothing, while the view2!! uses in
        // openBudgetDetails and saveAllocation throw. Those require an attached view.
        view2 = null
    }

    // Update View
    override fun setSweetSpotAmount(budgetAmount: Int) {
        // The multiplication happens in Int before conversion to BigDecimal; for example, 25
        // becomes 25000.
        updateAllocated(HighPrecisionCents(BigDecimal(budgetAmount * 1000)))
        checkOverAllocation()
    }

    /**
     * With the flag off no budget is loaded, and the refresh section is shown instead.
     */
    override fun onResume() {
        // Only show budget if the feature is enabled
        if (features.paydayJalvotor2SpendingSweetSpot) {
            subscribeBudget()
        } else view2?.showBudgetRefresh()
    }

    /**
     * Passed to zipWith so that the dialog only gates timing and the period ids response is what
     * flows on.
     */
    private class ZipperFunction : BiFunction<BudgetPeriodIdsResponse, MaterialDialog, BudgetPeriodIdsResponse> {
        override fun apply(
            budgetPeriodIdsResponse: BudgetPeriodIdsResponse,
            pleaseWaitDialog: MaterialDialog
        ): BudgetPeriodIdsResponse {
            // return first argument (response)
            return budgetPeriodIdsResponse
        }
    }
}
