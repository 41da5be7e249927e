/*
 * Drives the allocation summary screen for split paychecks. The init chain combines disk
 * allocations, each list paired with the latest settings, with an optional budget. onDataLoaded
 * caches the allocations by id along with the settings. It then pushes the summary, the feedback
 * button, the totals and the next-deposit estimate. The user actions read those cached values, so
 * they rely on at least one load having finished.
 */
package app.home2

import app.common.Optional
import app.common.QFeatures
import app.common.rxutils.daysUntil
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.isNotNull
import app.budget.allocation.AllocationSummary
import app.destinations.BudgetService2
import app.jalvotor.views.JalvotorAllocationView
import app.jalvotor.views.JalvotorSettingsView
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import jalvotor.usecases.JalvotorUseCaseFactory
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.joda.time.LocalDate

class JalvotorPresenter(
    view: JalvotorSettingsView,
    private val jalvotorRepository: JalvotorUseCaseFactory,
    budgetFeature: BudgetService2,
    features: QFeatures
    ) :
    JalvotorAllocationView {
    private var view: JalvotorSettingsView? = view
    /**
     * Starts true and survives reloads; only togglePercentDisplay changes it.
     */
    private var showPercent: Boolean = true
    private var allocationsSubscription: Disposable? = null
    private var settingsSubscription: Disposable? = null
    /**
     * Recomputed on every load from the current allocations.
     */
    private var hasAccountAllocation: Boolean = false

    /**
     * Assigned only in onDataLoaded; togglePercentDisplay, openAllocation and openDepositSettings
     * throw UninitializedPropertyAccessException if called before the first load.
     */
    private lateinit var jalvotorSettings: JalvotorSettings
    /**
     * Keyed by allocation id; with duplicate ids, associateBy keeps the last allocation.
     */
    private lateinit var allocationsMap: Map<Id, JalvotorAllocation>

    /**
     * Sums only enabled allocations, e.g. enabled 30.00 and 20.00 plus a disabled 10.00 give
     * 50.00.
     */
    private val totalAmount: Cents
        get() =
            allocationsMap.values.asSequence().filter { it.enabled }.fold(Cents.zero) { acc, allocation -> acc.add(allocation.percentAndAmount.amount) }

    init {
        // combineLatest waits for both sources to emit once, then re-emits on either change. The
        // budget flag is read once, at construction. distinctUntilChanged skips repeated equal
        // allocation lists, and switchMap drops the settings stream tied to an older list.
        allocationsSubscription =
            Flowable.combineLatest(
                jalvotorRepository.createAllocationUseCase().observeDisk().distinctUntilChanged()
                    .switchMap { loadSettings(it) },
                Flowable.just(features.paydayJalvotor2SpendingSweetSpot)
                    .flatMap { budgetOrEmpty(budgetFeature, it) },
                ::combineWithBudget
            )
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .subscribe(::onDataLoaded)
    }

    companion object {
        const val maxAllocations = 8
    }

    // Public Methods
    override fun togglePercentDisplay() {
        // Flips showPercent on each call and re-sends the summary with the new value.
        showPercent = !showPercent
        view?.showSummary(
            showPercent,
            AllocationSummary.fromAllocations(
                jalvotorSettings.paycheckAmount,
                allocationsMap.values.toList()
            ),
            hasAccountAllocation
        )
    }

    override fun openFeedbackForm() {
        view?.openUrl("https://forms.example/jalvotor-feedback")
    }

    override fun openAllocation(allocation: JalvotorAllocation) {
        // Id types not matched here open nothing. The fourth argument is the enabled total without
        // this allocation, e.g. enabled 30.00 and 20.00 with the 20.00 one selected gives 30.00.
        when (allocation.id) {
            is Id.SharedAccountId, is Id.AccountId -> {
                view?.openSpendingAllocation(
                    allocation,
                    jalvotorSettings.paycheckAmount,
                    totalAmount.subtract(allocation.percentAndAmount.amount),
                    jalvotorSettings.schedule,
                    allocationsMap.values.toList()
                )
            }
            is GoalId.InvestmentGoalId, is GoalId.SavingsGoalId -> {
                view?.openGoalAllocation(
                    allocation,
                    jalvotorSettings.paycheckAmount,
                    totalAmount.subtract(allocation.percentAndAmount.amount),
                    jalvotorSettings.schedule,
                    allocationsMap.values.toList()
                )
            }
        }
    }

    override fun openDepositSettings() {
        view?.openDepositSettings(jalvotorSettings.schedule, jalvotorSettings.paycheckAmount)
    }

    override fun openDepositDetails() {
        view?.openDepositDetails()
    }

    override fun detachView() {
        allocationsSubscription?.dispose()
        allocationsSubscription = null
        settingsSubscription?.dispose()
        settingsSubscription = null
        view = null
    }

    // Private Methods
    private fun combineAllocationsAndSettings(allocations: List<JalvotorAllocation>, settings: JalvotorSettings): Pair<List<JalvotorAllocation>, JalvotorSettings> {
        return Pair(allocations, settings)
    }

    private fun loadSettings(allocations: List<JalvotorAllocation>): Flowable<Pair<List<JalvotorAllocation>, JalvotorSettings>> {
        // Each distinct settings emission is paired with the same allocation list captured by this
        // call.
        return jalvotorRepository.createSettingsWithFallbackUseCase().observeDisk().filterPresentFlowable().distinctUntilChanged()
            .map {
            combineAllocationsAndSettings(allocations, it)
        }
    }

    private fun budgetOrEmpty(budgetService: BudgetService2, sweetSpot: Boolean): Flowable<Optional<Budget>> {
        // When the flag is off, a single empty Optional still lets combineLatest emit, so the
        // screen loads without a budget.
        return if (sweetSpot) {
            budgetService.observeBudget(0)
        } else {
            Flowable.just(Optional.empty())
        }
    }

    private fun combineWithBudget(allocationsAndSettingsPair: Pair<List<JalvotorAllocation>, JalvotorSettings>, optionalBudget: Optional<Budget>): Triple<List<JalvotorAllocation>, JalvotorSettings, Optional<Budget>> {
        return Triple(allocationsAndSettingsPair.first, allocationsAndSettingsPair.second, optionalBudget)
    }

    private fun onDataLoaded(triple: Triple<List<JalvotorAllocation>, JalvotorSettings, Optional<Budget>>) {
        val (allocations, settings, optionalBudget) = triple

        // Replaced wholesale on each load, so allocations removed on disk disappear from the map.
        allocationsMap = allocations.associateBy { it.id }.toMap()
        jalvotorSettings = settings
        // Only a plain AccountId counts; a SharedAccountId does not set this flag.
        hasAccountAllocation = allocations.firstOrNull { it.id is Id.AccountId }.isNotNull()

        view?.showSummary(
            showPercent,
            AllocationSummary.fromAllocations(
                jalvotorSettings.paycheckAmount,
                allocationsMap.values.toList()
            ),
            hasAccountAllocation
        )
        view?.showFeedbackButton()

        // Passes null when no budget is present.
        view?.showTotals(allocations, optionalBudget.orNull?.amount)

        // Must run after allocationsMap is assigned, because the estimate reads totalAmount from
        // it.
        updateDepositEstimate(settings)
    }

    private fun updateDepositEstimate(settings: JalvotorSettings) {
        val nextDepositDate = settings.schedule.nextDepositDate
        val estimate = totalAmount

        // An amount is shown only with a positive total, a known next deposit date and an account
        // id. Otherwise the card is hidden.
        if (estimate.isGreaterThanZero() && nextDepositDate != null && settings.accountId != null) {
            // Counted from today's date in Joda's default time zone.
            val days = LocalDate.now().daysUntil(nextDepositDate)
            view?.showNextDeposit(estimate, days)
        } else {
            view?.hideNextDeposit()
        }
    }
}
