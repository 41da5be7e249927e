/*
 * Holds an editable list of paycheck allocations, shows it together with a schedule summary, and
 * saves it. The constructor copies the incoming allocations with each one enabled, records whether
 * any of them is an account allocation, and renders the first view state. Edits come back through
 * updateAllocation, which replaces the matching entry and re-renders. Saving first creates the
 * paycheck schedule and then posts the allocations. What happens after a save depends on
 * contextOrigin. Both subscriptions and the view reference are released in detachView.
 */
package app.jalvotor.allocation2

import app.budget.allocation.AllocationSummary
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.goals4.EntryPoint
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import jalvotor.usecases.JalvotorUseCaseFactory
import jalvotor.views.JalvotorAllocationEditView
import jalvotor.views.JalvotorAllocationListView
import io.reactivex.disposables.Disposable
import tabs.TabType
import java.util.ArrayList

class AllocationListPresenter(
    view: JalvotorAllocationEditView,
    private val paycheckAmount: Cents,
    private val schedule: Schedule,
    allocations: List<JalvotorAllocation>,
    private val jalvotorRepository: JalvotorUseCaseFactory,
    private val contextOrigin: EntryPoint,
    val contextGoalId: GoalId?
) : JalvotorAllocationListView {

  /**
   * Working copy that edits replace entries in; the constructor's list is never changed.
   */
  private val allocations: MutableList<JalvotorAllocation>
  private var disposable: Disposable? = null
  private var saveDisposable: Disposable? = null
  private var view: JalvotorAllocationEditView? = view

  // Starts expanded; toggled in togglePercentDisplay().
  private var expanded = true

  // If there are any account allocation lines.
  private var hasAccount = false

  init {
    // Every copy starts with enabled=true, so at first sumEnabledAmounts counts every allocation.
    val mutableList: MutableList<JalvotorAllocation> = ArrayList()
    for (allocation in allocations) {
      mutableList.add(allocation.copy(enabled=true))
    }
    this.allocations = mutableList

    // Reads the constructor list, but the copies keep the same ids, so the result matches
    // this.allocations.
    for (allocation in allocations) {
      if (allocation.id is Id.AccountId) {
        hasAccount = true;
      }
    }

    // Draws the initial state right away, while the view passed to the constructor is still
    // attached.
    refreshView(paycheckAmount, schedule, this.allocations)
  }

  /**
   * Flips the expanded flag and redraws only the schedule options, with a summary recomputed from
   * the current list.
   */
  override fun togglePercentDisplay() {
    expanded = expanded.not();
    view?.showScheduleOptions(expanded,
        hasAccount,
        AllocationSummary.fromAllocations(paycheckAmount, allocations),
        schedule)

  }

  override fun saveAllocations() {
    // Any earlier save still in flight is disposed first, so repeated taps leave only one save
    // running.
    saveDisposable?.dispose()
    // The zip emits only once both the save result and the please-wait dialog have emitted, and
    // DialogZipper keeps just the save result; any error is swapped for the view's error dialog
    // stream.
    saveDisposable = jalvotorRepository
        .createPaycheckScheduleUseCase(paycheckAmount, schedule)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .switchMap { postAllocations(it) }
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog, DialogZipper())
        .onErrorResumeNext { t: Throwable -> showSaveError(t) }
        .subscribe { onSaveResult(it) };
  }

  /**
   * Posts the current working list, so every edit applied through updateAllocation is included.
   */
  private fun postAllocations(it:Optional<*>) =
      jalvotorRepository.createSaveAllocationsUseCase(allocations)
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))

  private fun showSaveError(t: Throwable) = view!!.getErrorDialog<Optional<*>>(t)

  /**
   * For the setup-goal origin it opens the goal detail only when both a goal id and an attached
   * view exist, and otherwise calls showSaveError.
   */
  private fun onSaveResult(it: Optional<*>) {
    when (contextOrigin) {
      EntryPoint.ONBOARDING ->
        view?.showSaveError();

      EntryPoint.JALVOTOR_SETUP_GOAL ->
        if (contextGoalId != null && view != null) {
          view!!.showGoalDetail(contextGoalId);
        } else {
          view?.showSaveError();
        }

      else -> TabType.FUNDING
    }
  }

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    saveDisposable?.dispose()
    saveDisposable = null
    view = null
  }

  /**
   * Adds up the amounts of enabled allocations only; for example, enabled amounts of 300, 200 and
   * 100 cents, plus a disabled one of 500, give 600 cents.
   */
  private fun sumEnabledAmounts(): Cents {
    val enabledAllocations = allocations.filter { it.enabled };

    var toAllocate : Cents = Cents.zero;
    for (allocation in enabledAllocations) {
      toAllocate = toAllocate.add(allocation.percentAndAmount.amount)
    }

    return toAllocate
  }

  /**
   * The third argument is the amount already held by the other enabled allocations: editing the
   * enabled 200-cent entry above passes 600 - 200 = 400, while editing the disabled one passes the
   * full 600.
   */
  override fun showAllocationEdit(allocation: JalvotorAllocation) {

    view?.showEditScreen(
        allocation,
        paycheckAmount,
        if (allocation.enabled) sumEnabledAmounts().subtract(allocation.percentAndAmount.amount) else sumEnabledAmounts(),
        schedule,
        allocations
    )
  }

  /**
   * The updated allocation's id must already be in the list; if it is not, indexOfFirst returns -1
   * and set throws IndexOutOfBoundsException.
   */
  override fun updateAllocation(updatedAllocation: JalvotorAllocation) {
    // Update the value in the list
    val index: Int = allocations.indexOfFirst { it ->  it.id == updatedAllocation.id }
    allocations.set(index, updatedAllocation)

    refreshView(paycheckAmount, schedule, allocations)
  }

  /**
   * The summary is rebuilt from the given list on each call, so totals always follow the latest
   * edit.
   */
  private fun refreshView(paycheckAmount: Cents,
                          schedule: Schedule,
                          allocations: List<JalvotorAllocation>) {

    view?.showScheduleOptions(expanded,
        hasAccount,
        AllocationSummary.fromAllocations(paycheckAmount, allocations),
        schedule)
    view?.showAllocations(allocations)
  }
}
