/*
 * Adds goal-specific data to the shared allocation presenter. Without a detail flow, it loads all
 * allocations from disk, then settings with a fallback, then the goal behind this allocation. With
 * a flow, it loads only the goal and takes allocations, paycheck amount and schedule from the
 * flow. Independently, it fetches a table of estimation points for percents 0 to 100 from the API.
 * Both results arrive on the main thread. updateEstimates runs after estimation points arrive and
 * after each percent change, and it does nothing until both the goal and a daily savings value are
 * present.
 */
package app.jalvotor.allocation

import app.account.provider.AccountUseCaseFactory
import app.budget.ui.BudgetView
import app.budget.ui.SavingsView
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.exhaustive
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.data.models.Cents
import com.torrevik.data.models.JalvotorSetupEstimationPoint
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsEstimate
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import jalvotor.usecases.JalvotorUseCaseFactory
import goals2.JalvotorAllocationDetailData
import goals2.GoalWrapper
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

/**
 * Gets the other allocations, pay schedule and goal detail either from repositories, when no flow
 * is given, or from the given JalvotorAllocationDetailFlow.
 */
class JalvotorAllocationDetailPresenter(view: SavingsView,
                                     jalvotorStartAllocation: JalvotorAllocation,
                                     allocationDetailFlow: JalvotorAllocationDetailFlow?,
                                     isInRecommendFlow: Boolean,
                                     private val jalvotorRepository: JalvotorUseCaseFactory,
                                     private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
                                     private val investmentRepository: InvestmentUseCaseFactory,
                                     customerRepository: CustomerUseCases,
                                     accountRepository: AccountUseCaseFactory)
  : BaseJalvotorAllocationPresenter(view, jalvotorStartAllocation, isInRecommendFlow, jalvotorRepository, customerRepository, accountRepository), BudgetView {

  companion object {
    @JvmStatic
    private fun pairAllocationsWithSettings(allocations: List<JalvotorAllocation>, settings: JalvotorSettings) =
        Pair(allocations, settings)

    /**
     * take(1) uses only the first present settings. The allocations captured here are paired with
     * them.
     */
    @JvmStatic
    private fun loadSettingsForAllocations(presenter: JalvotorAllocationDetailPresenter, allocations: List<JalvotorAllocation>) =
        presenter.jalvotorRepository.createSettingsWithFallbackUseCase()
            .observeDisk()
            .filterPresentFlowable()
            .take(1)
            .map { pairAllocationsWithSettings(allocations, it) }

    @JvmStatic
    private fun zipAllocationsWithDetail(allocations: List<JalvotorAllocation>, settings: JalvotorSettings, foo: Optional<GoalWrapper>) =
        Triple(allocations, settings, foo)

    /**
     * Ids that are neither savings nor investment goals yield an empty Optional at once, so the
     * chain still reaches onAllocationsLoaded.
     */
    @JvmStatic
    private fun loadDetailWithSettings(presenter: JalvotorAllocationDetailPresenter, arg: Pair<List<JalvotorAllocation>, JalvotorSettings>) =
        presenter.loadGoalDetail(presenter.currentAllocation.id)
            .map { zipAllocationsWithDetail(arg.first, arg.second, it) }

    /**
     * The current allocation is removed by id so that updateView's otherAllocations + allocation
     * counts it once. For example, with current goal A and account allocation B, details is [B]
     * and hasAccountAllocations becomes true. The flag checks every allocation, the current one
     * included, and is never set back to false.
     */
    @JvmStatic
    private fun onAllocationsLoaded(presenter: JalvotorAllocationDetailPresenter, arg: Triple<List<JalvotorAllocation>, JalvotorSettings, Optional<GoalWrapper>>) {
      val allocations = arg.first
      val settings = arg.second
      presenter.allocationDetail = arg.third.orNull
      val details = allocations.filterNot { it.id == presenter.currentAllocation.id }
      presenter.allocationDetailData = JalvotorAllocationDetailData(details, settings.paycheckAmount, settings.schedule, presenter.sumEnabledAmounts(details))
      allocations.forEach { if (it.id is Id.AccountId) presenter.hasAccountAllocations = true }
      presenter.updateView(presenter.currentAllocation)
    }

    /**
     * detailFlow is non-null here because init subscribes this callback only when a flow was
     * given.
     */
    @JvmStatic
    private fun onAllocationDetailLoaded(presenter: JalvotorAllocationDetailPresenter, it: Optional<GoalWrapper>) {
      presenter.allocationDetail = it.orNull
      val flow = presenter.detailFlow!!
      val details = flow.allocations.filterNot { it.id == presenter.currentAllocation.id }
      presenter.allocationDetailData = JalvotorAllocationDetailData(details, flow.paycheckAmount, flow.schedule, presenter.sumEnabledAmounts(details))
      flow.allocations.forEach { if (it.id is Id.AccountId) presenter.hasAccountAllocations = true }
      presenter.updateView(presenter.currentAllocation)
    }

    /**
     * updateEstimates at the end does nothing if the goal detail has not arrived yet. In that case
     * estimates appear on the next percent change.
     */
    @JvmStatic
    private fun onEstimationPointsLoaded(presenter: JalvotorAllocationDetailPresenter, optional: Optional<List<JalvotorSetupEstimationPoint>>) {
      presenter.currentAllocation = presenter.currentAllocation.copy(enabled = true)
      // Null when the Optional is empty, which is the case for ids that are not goals.
      presenter.estimationPoints = optional.orNull
      // Estimation points are looked up by index equal to the percent, so every percent from 0 to
      // 100 is asked for (a suggested split may give one allocation more than the slider's 50). A
      // null list gives null.
      presenter.dailySavings = presenter.getEstimatedDailySavingsFor(presenter.currentAllocation.percentAndAmount.percent)
      presenter.updateEstimates(presenter.currentAllocation, presenter.dailySavings)
    }

    /**
     * Wrapping both goal types gives updateEstimates and showProjectionDetails one type to read
     * targetAmount and aggregatedBalance from.
     */
    @JvmStatic
    private fun toInvestmentGoalOptional(goal: InvestmentGoal) = Optional.factory.of(GoalWrapper.wrap(goal))

    @JvmStatic
    private fun toSavingsGoalOptional(goal: SavingsGoal) = Optional.factory.of(GoalWrapper.wrap(goal))
  }

  private val detailFlow = allocationDetailFlow
  private val initialized: Boolean
  /**
   * Null until loadGoalDetail emits, and stays null for allocations that are not goals.
   */
  private var allocationDetail: GoalWrapper? = null
  /**
   * The same view as the base class, typed as SavingsView. detachView clears it so later estimate
   * calls do nothing.
   */
  private var detailView: SavingsView? = null
  private var loadDisposable: Disposable? = null
  private var estimationDisposable: Disposable? = null
  private var settingsDisposable: Disposable? = null
  private var savingsDisposable: Disposable? = null
  /**
   * Taken at the starting percent. updateEstimates uses only its excluding-jalvotor part and adds
   * the current amount itself.
   */
  private var dailySavings: EstimatedDailySavings? = null
  /**
   * Indexed by percent: entry n belongs to n percent.
   */
  private var estimationPoints: List<JalvotorSetupEstimationPoint>? = null

  init {
    // Must be assigned before loadEstimationPoints below, which dereferences detailView with !!.
    detailView = view
    initialized = true
    // Without a flow, the three disk loads run in sequence through switchMap. With a flow, only
    // the goal detail is loaded.
    loadDisposable = if (allocationDetailFlow == null) {
      // Load all allocations (and settings) & goal detail
      jalvotorRepository.createAllocationUseCase()
          .observeDisk().take(1)
          .switchMap { loadSettingsForAllocations(this, it) }
          .switchMap { loadDetailWithSettings(this, it) }
          .observeOn(view.mainThreadScheduler)
          .subscribe { onAllocationsLoaded(this, it) }
    } else {
      loadGoalDetail(currentAllocation.id)
          .observeOn(view.mainThreadScheduler)
          .subscribe { onAllocationDetailLoaded(this, it) }
    }
    // Load estimation points
    estimationDisposable = loadEstimationPoints(currentAllocation.id)
        .observeOn(view.mainThreadScheduler)
        .subscribe { onEstimationPointsLoaded(this, it) }
  }

  /**
   * Example: 10000 cents per paycheck at 26 paychecks a year is 260000 a year, or about 712.3
   * cents a day. Adding 287.7 excluding-jalvotor cents gives 1000 a day, so a target of 500000
   * cents is 500 days.
   */
  private fun updateEstimates(allocation: JalvotorAllocation, savings: EstimatedDailySavings?) {
    // allocationDetail is set in the same main-thread callback as allocationDetailData. So when it
    // is non-null the schedule is ready; before that, or while savings is null, estimates are
    // skipped.
    if (savings == null) return
    allocationDetail?.apply {
      if (targetAmount?.isGreaterThanZero() == true) {
        val paychecksPerYear = allocationDetailData.schedule.paychecksPerYear
        val amountPerPaycheck = toDailyAmount(paychecksPerYear, HighPrecisionCents.fromCents(allocation.percentAndAmount.amount))
        // savings is non-null here; a null value returns early above.
        val dailySavingsIncludingJalvotor = amountPerPaycheck.plus(savings.savingsPerDayExcludingJalvotor())
        // A zero or negative daily total shows the empty state instead of dividing by it.
        if (dailySavingsIncludingJalvotor.isGreaterThanZero()) {
          val daysToTarget = HighPrecisionCents.fromCents(targetAmount!!).div(dailySavingsIncludingJalvotor)
              .value().toInt()
          detailView?.showDailyAmount(targetAmount!!, daysToTarget)
        } else {
          detailView?.showJalvotorEmpty()
        }
      } else {
        // Goal without target amount, just show the yearly savings
        val annualSavings = annualizeAmount(allocationDetailData.schedule.paychecksPerYear, HighPrecisionCents.fromCents(allocation.percentAndAmount.amount))
        val annualizedSavingsExcludingJalvotor = savings!!.savingsPerDayExcludingJalvotor().times(365)
        detailView?.showHighPrecisionSavings(annualizedSavingsExcludingJalvotor.plus(annualSavings))
      }
    }
  }

  /**
   * Goes through the yearly total, so pay periods of different lengths all map onto a 365-day
   * year.
   */
  private fun toDailyAmount(paychecksPerYear: Int, amountPerPaycheck: HighPrecisionCents): HighPrecisionCents =
      annualizeAmount(paychecksPerYear, amountPerPaycheck).div(365)

  private fun annualizeAmount(paychecksPerYear: Int, amountPerPaycheck: HighPrecisionCents): HighPrecisionCents =
      amountPerPaycheck.times(paychecksPerYear)

  /**
   * Disabled allocations are skipped, and an empty collection gives Cents.zero.
   */
  private fun sumEnabledAmounts(allocations: Collection<JalvotorAllocation>): Cents =
      allocations
          .filter { it.enabled }
          .fold(Cents.zero, { total, allocation -> total.add(allocation.percentAndAmount.amount) })

  /**
   * super.detachView ends the header subscription. Each field is nulled after disposing so a
   * repeated detach is harmless.
   */
  override fun detachView() {
    super.detachView()
    settingsDisposable?.dispose()
    settingsDisposable = null
    savingsDisposable?.dispose()
    savingsDisposable = null
    loadDisposable?.dispose()
    loadDisposable = null
    estimationDisposable?.dispose()
    estimationDisposable = null
    detailView = null
  }

  /**
   * A list without an entry at this index makes get throw. A null list gives null.
   */
  private fun getEstimatedDailySavingsFor(percent: Int): EstimatedDailySavings? {
    return estimationPoints?.get(percent)?.estimatedDailySavings
  }

  /**
   * Daily savings estimate with the current allocation's amount spread over the days of its pay period.
   */
  private fun buildEstimatedDailySavings(): EstimatedDailySavings = when (allocationDetailData.schedule.frequencyKey) {
    "WEEKLY" -> HighPrecisionCents.fromCents(currentAllocation.percentAndAmount.amount).div(7)
    "BI_WEEKLY" -> HighPrecisionCents.fromCents(currentAllocation.percentAndAmount.amount).div(7).div(2)
    "SEMI_MONTHLY" -> HighPrecisionCents.fromCents(currentAllocation.percentAndAmount.amount).div(15)
    "MONTHLY" -> HighPrecisionCents.fromCents(currentAllocation.percentAndAmount.amount).div(30)
    else -> throw IllegalStateException("FrequencyKey is unknown")
  }.exhaustive.let { dailySavings!!.copy(jalvotorSavingsEstimate = SavingsEstimate(it)) }

  /**
   * Each goal branch takes the first present disk value and wraps it in GoalWrapper.
   */
  private fun loadGoalDetail(id: Id): Flowable<Optional<GoalWrapper>> {
    return if (id is GoalId.SavingsGoalId) {
      savingsGoalsRepository.createSavingsGoalFetch(id)
          .observeDisk()
          .filterPresentFlowable()
          .take(1)
          .map { toSavingsGoalOptional(it) }
    } else if (id is GoalId.InvestmentGoalId) {
      investmentRepository.createGoalOverview(id)
          .observeDisk()
          .filterPresentFlowable()
          .take(1)
          .map { toInvestmentGoalOptional(it) }
    } else {
      Flowable.just(Optional.factory.empty())
    }
  }

  /**
   * Requests the range 0 to 100, matching the percent indexing in getEstimatedDailySavingsFor. API
   * errors go to the view's error handler.
   */
  private fun loadEstimationPoints(id: Id): Observable<Optional<List<JalvotorSetupEstimationPoint>>> {
    return when (id) {
      is GoalId.SavingsGoalId -> savingsGoalsRepository.createSavingsGoalAllocation(id, 0, 100)
          .observeApi(ErrorHandlingTransformer.create(detailView!!.qRxErrorInterface))
      is GoalId.InvestmentGoalId -> investmentRepository.createJalvotorSetupEstimation(id, 0, 100)
          .observeApi(ErrorHandlingTransformer.create(detailView!!.qRxErrorInterface))
      else -> Observable.just(Optional.factory.empty())
    }
  }

  /**
   * An unloaded goal shows a zero balance and null target. buildEstimatedDailySavings still needs
   * allocationDetailData and dailySavings to be set.
   */
  override fun showProjectionDetails() {
    when (currentAllocation.id) {
      is GoalId.SavingsGoalId -> detailView?.showEstimatedSavings(allocationDetail?.aggregatedBalance ?: Cents.zero,
          allocationDetail?.targetAmount,
          buildEstimatedDailySavings())
      is GoalId.InvestmentGoalId -> detailView?.showSavingsEstimate(allocationDetail?.aggregatedBalance ?: Cents.zero,
          allocationDetail?.targetAmount,
          buildEstimatedDailySavings())
      else -> {}
    }
  }

  /**
   * The base call stores the new amount first, so the estimates use it.
   */
  override fun setPaycheckPercent(percent: Int) {
    super.setPaycheckPercent(percent)
    updateEstimates(currentAllocation, dailySavings)
  }
}
