/*
 * Loads an investment goal's title and its transaction history in pages of 40, and keeps the
 * history as days in newest-first order for the view. Construction starts both loads. showLoading
 * fetches the page after the stored offset, and hideLoading restarts from the first page and
 * clears the collected days. detachView disposes both loads and nulls the view.
 */
package investment2

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.invest.views.InvestFundsView
import app.invest.views.InvestHistoryView
import com.torrevik.data.api.bodies.responses.AccountActivityResponse
import com.torrevik.data.api.bodies.responses.Activity
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestEvent
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.joda.time.LocalDate
import java.util.TreeMap

class InvestmentGoalPresenter(
  view: InvestHistoryView,
  private val investmentRepository: InvestmentUseCaseFactory,
  private val investmentGoalId: GoalId.InvestmentGoalId
): InvestFundsView {
  /**
   * This is nulled on detach, so the !! calls in the load methods require that no load starts
   * after detachView.
   */
  private var view: InvestHistoryView? = view
  private var loadDisposable: Disposable? = null
  private var goalDisposable: Disposable? = null
  private var nextOffset: String? = null
  /**
   * Descending order puts the newest day first, and each day holds the events gathered from all
   * loaded pages.
   */
  private var events: TreeMap<LocalDate, List<InvestEvent>> = TreeMap(reverseOrder())
  private var loading = false

  init {
    loadGoal()
    loadEvents(false)
  }

  private fun loadGoal() {
    goalDisposable = investmentRepository.createGoalOverview(investmentGoalId)
      .observeDisk()
      .filterPresentFlowable()
      .observeOn(view!!.mainThreadScheduler)
      .subscribe(this::showGoalName)
  }

  private fun showGoalName(goal: InvestmentGoal) {
    view?.showInvestTitle(goal.name)
  }

  private fun loadEvents(refresh: Boolean) {
    // Cancels any page request still running, so only one is active and the results of the
    // cancelled one are dropped.
    loadDisposable?.dispose()
    loadDisposable = investmentRepository
      .createGoalTransactions(investmentGoalId, nextOffset, 40)
      .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
      .filterPresent()
      .map(fun (it: AccountActivityResponse): List<Activity> {
        nextOffset = it.nextOffset
        // On refresh, old days are cleared only when the new first page arrives, not when the
        // request starts.
        if (refresh) {
          events.clear()
        }
        return it.activities
      })
      .switchMap(Companion::toActivityMap)
      .map(fun (it: Map<LocalDate, List<InvestEvent>>): TreeMap<LocalDate, List<InvestEvent>> {
        // A day that is already present is overwritten, not merged, so if two pages contain the
        // same day, only the later page's events remain. The copy keeps the descending comparator
        // and does not change when later pages are added.
        events.putAll(it)
        return TreeMap(events)
      })
      .subscribeOn(view!!.ioScheduler)
      .observeOn(view!!.mainThreadScheduler)
      .doOnSubscribe {
        view?.hideEmptyState()
        view?.setLoading(refresh)
        loading = true
      }
      .doOnTerminate {
        view?.setLoading(false)
        loading = false
      }
      .subscribe { investEvents ->
        view?.setRefreshing(nextOffset != null)
        view?.showEmptyState()
        view?.showInvestEvents(investEvents)
      }
  }

  override fun showLoading() {
    loadEvents(false)
  }

  override fun isInvestEnabled(): Boolean {
    return loading
  }

  override fun detachView() {
    loadDisposable?.dispose()
    loadDisposable = null
    goalDisposable?.dispose()
    goalDisposable = null
    view = null
  }

  override fun hideLoading() {
    nextOffset = null
    loadEvents(true)
  }

  companion object {
    /**
     * toMap keys each activity by its date, and if two activities share a date, the later one's
     * events replace the earlier one's.
     */
    private fun toActivityMap(accountActivityResponse: List<Activity>): Observable<Map<LocalDate, List<InvestEvent>>> =
        Observable.fromIterable(accountActivityResponse)
            .toMap(Companion::activityDate, Companion::toInvestEvents)
            .toObservable()

    private fun activityDate(activity: Activity): LocalDate = activity.date

    /**
     * Joins one day's events by category in a fixed order: deposits, withdrawals, buys, sells,
     * dividends, interests, other, reinvestments.
     */
    private fun toInvestEvents(activity: Activity): List<InvestEvent> {
      val investEvents = mutableListOf<InvestEvent>()

      investEvents.addAll(activity.deposits)
      investEvents.addAll(activity.withdrawals)
      investEvents.addAll(activity.buys)
      investEvents.addAll(activity.sells)
      investEvents.addAll(activity.dividends)
      investEvents.addAll(activity.interests)
      investEvents.addAll(activity.other)
      investEvents.addAll(activity.reinvestments)

      return investEvents
    }
  }
}
