/*
 * Drives a setup screen where the user picks a deposit schedule and a paycheck amount, holding
 * both in fields and passing their completeness to the view through setLoading after each change.
 * On construction it pushes the starting selection to the view and subscribes to a schedules
 * request whose result fills the view's schedule list. onContinue needs both values non-null. From
 * onboarding or goal setup it posts the schedule, then chains a paycheck allocations request into
 * the confirmation view; otherwise it posts the schedule and finishes the activity. Each request's
 * Disposable is kept so detachView can cancel it and drop the view.
 */
package app.jalvotor.setup

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.goals4.EntryPoint
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.jalvotor.data.models.JalvotorOnboardingData
import jalvotor.setup.ScheduleSetupView as ScheduleSetupPresenter
import jalvotor.setup.SetupView
import jalvotor.usecases.JalvotorUseCaseFactory
import talrotro.JalvotorAllocationsResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

/**
 * Implements the [ScheduleSetupPresenter] for Jalvotor setup.
 *
 * Lets the user pick the deposit schedule and the paycheck amount and posts them. When started
 * from onboarding or goal setup, it also fetches the suggested post setup allocations.
 */
internal class JalvotorSetupPresenterImpl(
  view: SetupView,
  paycheckAmount: Cents?,
  selectedSchedule: Schedule?,
  private val jalvotorRepository: JalvotorUseCaseFactory,
  private val contextOrigin: EntryPoint
) : ScheduleSetupPresenter {

  private var view: SetupView? = view
  private var availableSchedulesDisposable: Disposable? = null
  private lateinit var availableSchedules: List<Schedule>
  private var selectedSchedule: Schedule? = selectedSchedule
  private var paycheckAmount: Cents? = paycheckAmount
  private var onboardingDisposable: Disposable? = null
  private var depositDisposable: Disposable? = null

  init {
    updateViewSelection(selectedSchedule, paycheckAmount)
    // Passes true only when both an amount and a schedule were given to the constructor;
    // showAmount and showSchedule repeat this check after every change.
    view.setLoading(isSelectionComplete)

    // Errors go through the view's error interface transformer, and empty results are dropped by
    // filterPresent before onAvailableSchedulesLoaded runs on the view's main thread scheduler.
    availableSchedulesDisposable = jalvotorRepository.createAllocationUseCase()
        .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
        .filterPresent()
        .observeOn(view.mainThreadScheduler)
        .subscribe(this::onAvailableSchedulesLoaded)
  }

  override fun showAmount(cents: Cents?) {
    paycheckAmount = cents
    view?.setLoading(isSelectionComplete)
  }

  override fun showSchedule(schedule: Schedule?) {
    selectedSchedule = schedule
    view?.showSchedule(schedule)
    view?.setLoading(isSelectionComplete)
  }

  override fun onContinue() {
    // Both non-null assertions throw if onContinue runs before a non-null amount and schedule have
    // been supplied.
    val depositAmount = paycheckAmount!!
    val schedule = selectedSchedule!!
    // ONBOARDING or JALVOTOR_SETUP_GOAL leads to the confirmation with suggested allocations; any
    // other entry point posts and then finishes the activity.
    if (contextOrigin == EntryPoint.ONBOARDING || contextOrigin == EntryPoint.JALVOTOR_SETUP_GOAL) {
      fetchSuggestedAllocations(depositAmount, schedule)
    } else {
      postDeposit(depositAmount, schedule)
    }
  }

  /**
   * Shows the confirmation UI together with the suggested post setup allocations.
   */
  private fun showSuggestedAllocations(
    onboardingData: JalvotorOnboardingData,
    fentaZa: List<JalvotorAllocation>
  ) {
    view?.let {
      it.showConfirmation(
          onboardingData.paycheckAmount!!,
          onboardingData.selectedSchedule!!, fentaZa, contextOrigin
      )
    }
  }

  override fun detachView() {
    // Disposing all three subscriptions and clearing the view stops late callbacks. The view?.
    // calls then do nothing, while postDeposit and fetchSuggestedAllocations need an attached
    // view.
    availableSchedulesDisposable?.dispose()
    availableSchedulesDisposable = null
    onboardingDisposable?.dispose()
    onboardingDisposable = null
    depositDisposable?.dispose()
    depositDisposable = null
    view = null
  }

  /**
   * Updates the user selection in the setup view.
   */
  private fun updateViewSelection(schedule: Schedule?, cents: Cents?) {
    view?.showSchedule(schedule)
    view?.showAmount(cents)
  }

  /**
   * Delegate to execute when the available schedules are loaded.
   */
  private fun onAvailableSchedulesLoaded(
    response: JalvotorAllocationsResponse
  ) {
    val readyToDeposit = response.setup.availableAvailableSchedules
    // This lateinit field is assigned only here, so reading it before the first response arrives
    // throws.
    availableSchedules = readyToDeposit
    view?.showSchedules(availableSchedules)
  }

  /**
   * Whether the amount and the schedule have been set.
   */
  private val isSelectionComplete: Boolean
    get() = paycheckAmount != null && selectedSchedule != null

  /**
   * Initiates the deposit.
   */
  private fun postDeposit(cents: Cents, schedule: Schedule) {
    // Disposing the previous subscription first means repeated continues keep only the latest
    // request alive.
    depositDisposable?.dispose()
    // zipWith pairs the post result with the please-wait dialog's emission, so onDepositPosted
    // runs only after both have emitted.
    depositDisposable = jalvotorRepository.createPaycheckScheduleUseCase(cents, schedule)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .observeOn(view!!.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog)
        .subscribe(this::onDepositPosted)
  }

  /**
   * Delegate to execute when the deposit is posted.
   */
  private fun onDepositPosted(result: Pair<Any, MaterialDialog>) {
    view?.finishActivity()
  }

  /**
   * Fetching suggestions for additional post setup allocations.
   */
  private fun fetchSuggestedAllocations(cents: Cents, schedule: Schedule) {
    val onboardingData = JalvotorOnboardingData(cents, schedule)
    onboardingDisposable?.dispose()
    // switchMap swaps each post result for an allocations request. A newer post emission cancels
    // an allocations fetch that is still in flight. The zip with the dialog keeps only the
    // allocations and casts them to a list.
    onboardingDisposable = jalvotorRepository.createPaycheckScheduleUseCase(cents, schedule)
        .observeApi(ErrorHandlingTransformer.create<Boolean>(view!!.qRxErrorInterface))
        .switchMap { fetchAllocations(onboardingData, it) }
        .observeOn(view!!.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog) { allocations, _ -> allocations as List<JalvotorAllocation> }
        .subscribe { showSuggestedAllocations(onboardingData, it) }
  }

  /**
   * Fetches list of the available allocations.
   */
  private fun fetchAllocations(
    onboardingData: JalvotorOnboardingData,
    optional: Optional<*>
  ): Observable<*> {
    // Throws IllegalArgumentException on a null amount, but fetchSuggestedAllocations always
    // builds the data from non-null cents.
    val amount = requireNotNull(onboardingData.paycheckAmount)
    return jalvotorRepository.createPaycheckUseCase(amount)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
  }
}
