/*
 * Loads the user's active savings goals together with the goal suggestions response, then shows
 * either an empty state or the user's own goals. The init block starts this as soon as the
 * presenter is built. The first disk list of goals, minus deleted ones, is combined with the API
 * response, zipped with the please-wait dialog and delivered on the main thread to onDataLoaded,
 * which also stores the response. The onView handlers read that stored response, so they depend on
 * a load having finished.
 */
package app.goals.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals.contracts.FentaZaContract
import app.goals.contracts.FentaZaView
import app.fentaza.factory.FentaZaFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.FentaZaV2Response
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class FentaZaPresenter(
    view: FentaZaView,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    fentaZaRepository: FentaZaFactory
) : FentaZaContract {

  /**
   * This is lateinit, so reading it before onDataLoaded has run throws
   * UninitializedPropertyAccessException. onViewAllSavings and onViewAllInvestments would hit that
   * if called before the load finishes.
   */
  private lateinit var response: FentaZaV2Response
  private var view: FentaZaView? = view
  private var disposable: Disposable? = null

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    this.view = null
  }

  override fun onViewAllSavings() {
    view?.openSavingsGoals(response.savingsGoals)
  }

  override fun onViewAllInvestments() {
    view?.openInvestmentGoals(response.investmentGoals)
  }

  init {
    disposable?.dispose()
    // Inside init, view is the non-null constructor parameter, not the nullable field.
    // combineLatest emits only once both sources have emitted. take(1) limits the goal list to one
    // value, so any later emissions can only come from the API side.
    disposable = Observable.combineLatest<MutableList<SavingsGoal>, FentaZaV2Response,
        Pair<MutableList<SavingsGoal>, FentaZaV2Response>>(
        savingsGoalsRepository.createSavingsGoalList()
            .observeDisk().distinctUntilChanged()
            .take(1)
            .map(this::filterActiveGoals).toObservable(),
        fentaZaRepository.createGoalsRefresher().
            observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent(),
        BiFunction<MutableList<SavingsGoal>, FentaZaV2Response,
            Pair<MutableList<SavingsGoal>, FentaZaV2Response>> { savingsGoals, fentaZaV2Response ->
          combineGoals(savingsGoals, fentaZaV2Response)
        })
        .onErrorResumeNext { e: Throwable -> onLoadError(view, e) }
        .zipWith(view.pleaseWaitDialog,
            FentaZaZipper())
        .observeOn(view.mainThreadScheduler)
        .subscribe { savingsGoals -> onDataLoaded(view, savingsGoals) }
  }

  private fun combineGoals(savingsGoals: MutableList<SavingsGoal>,
                           fentaZaV2Response: FentaZaV2Response) = Pair(savingsGoals, fentaZaV2Response)

  private fun onLoadError(view: FentaZaView, throwable: Throwable) =
      view.getErrorDialog<Pair<MutableList<SavingsGoal>, FentaZaV2Response>>(throwable)

  internal class FentaZaZipper : BiFunction<Pair<MutableList<SavingsGoal>, FentaZaV2Response>, MaterialDialog, Pair<MutableList<SavingsGoal>, FentaZaV2Response>> {
    override fun apply(pair: Pair<MutableList<SavingsGoal>, FentaZaV2Response>, dialog: MaterialDialog) = pair
  }

  private fun onDataLoaded(view: FentaZaView, savingsGoalsAndSuggestions: Pair<MutableList<SavingsGoal>, FentaZaV2Response>) {
    val (savingsGoals) = savingsGoalsAndSuggestions
    val responseFromPair = savingsGoalsAndSuggestions.second
    response = responseFromPair
    // With no active goals, both suggestion lists are shown, investments with true, under the
    // empty state. Otherwise the user's own goals take the place of the suggested savings goals.
    if (savingsGoals.isEmpty()) {
      view.showInvestmentGoals(response.investmentGoals, true)
      view.showSavingsGoals(response.savingsGoals)
      view.showEmptyState()
    } else {
      view.hideEmptyState()
      view.showContent()
      view.showInvestmentGoals(response.investmentGoals, false)
      view.showSuggestedSavingsGoals(savingsGoals)
    }
  }

  /**
   * Filter the goal list, removing any deleted goal.
   */
  private fun filterActiveGoals(savingsGoals: List<SavingsGoal>): MutableList<SavingsGoal> {
    val filteredList = ArrayList<SavingsGoal>()
    for (goal in savingsGoals) {
      if (SavingsGoal.Status.DELETED != goal.status) {
        filteredList.add(goal)
      }
    }

    return filteredList
  }

}
