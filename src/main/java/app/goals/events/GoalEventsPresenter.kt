/*
 * Loads a goal summary and a paged list of savings events for one goal type, and pushes both to a
 * GoalsView. Each events list is paired with a lookup map of investment and savings goals read
 * from disk. load combines the summary request with fetchEvents, while loadGoals fetches only the
 * next page. Both paths share nextOffset, reachedEnd and the events list, which handleEventsPage
 * changes, so each page appends to one list and every emission carries all pages so far. onRefresh
 * resets the paging state before it reloads.
 */
package app.goals.events

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.goal.usecases.GoalSavingsEventUseCaseFactory
import app.goal.usecases.GoalSummaryUseCaseFactory
import app.goals.GoalsPresenter
import app.goals.GoalsView
import com.torrevik.data.api.bodies.responses.GoalSavingsEvent
import com.torrevik.data.api.bodies.responses.GoalSavingsEventsResponse
import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class GoalEventsPresenter(
    view: GoalsView,
    private val type: String,
    private val goalSummaryRepository: GoalSummaryUseCaseFactory,
    private val savingsEventRepository: GoalSavingsEventUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory
) : GoalsPresenter {

    /**
     * Set to null by detachView. The view!! reads in load and fetchEvents need it attached when
     * they build their chains, and init calls load, so a view must be attached when the presenter
     * is constructed.
     */
    private var view: GoalsView? = view

    private var loadSubscription: Disposable? = null
    private var moreSubscription: Disposable? = null

    /**
     * Offset sent with the next events request; null asks for the first page.
     */
    private var nextOffset: String? = null
    private var loading: Boolean = false
    private var reachedEnd: Boolean = false
    private val events: MutableList<GoalSavingsEvent> = mutableListOf()

    init {
        load(refresh = false)
    }

    /**
     * The offset is read when the chain is built, not when it is subscribed. If the source
     * completes with nothing passing filterPresent, defaultIfEmpty still yields an empty list, so
     * the goal map is built and the combineLatest in load can emit. switchMap drops a goal map
     * still being built once a newer events list arrives.
     */
    private fun fetchEvents(refresh: Boolean): Observable<Pair<List<GoalSavingsEvent>, Map<GoalId, Goal>>> =
        savingsEventRepository.goalSavingsEventUseCase(type, nextOffset)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .doOnNext { handleEventsPage(refresh, it) }
            .map { currentEvents(it) }
            .defaultIfEmpty(emptyList())
            .switchMap { buildGoalMap().map { goalMap -> pairWithGoals(it, goalMap) } }

    private fun handleEventsPage(refresh: Boolean, response: GoalSavingsEventsResponse) {
        // A refresh starts from an empty list so that pages from before the refresh are not kept.
        if (refresh) {
            events.clear()
        }

        events.addAll(response.items)
        // An unchanged offset means the last page has been reached
        reachedEnd = nextOffset == response.nextOffset
        view?.setRefreshing(!reachedEnd)
        nextOffset = response.nextOffset
    }

    /**
     * Ignores the page and returns the presenter's accumulated list, so subscribers always see
     * every page loaded so far.
     */
    private fun currentEvents(response: GoalSavingsEventsResponse): List<GoalSavingsEvent> = events
    private fun pairWithGoals(
        events: List<GoalSavingsEvent>,
        goalAndIdMap: Map<GoalId, Goal>
    ) = events to goalAndIdMap

    /**
     * take(1) makes each disk stream complete after its first value, so combineLatest emits one
     * merged list once both have arrived.
     */
    private fun buildGoalMap(): Observable<Map<GoalId, Goal>> =
        Observable
            .combineLatest(
                investmentRepository.createGoalCatalog().observeDisk().take(1)
                    .toObservable().map { it.toInvestmentGoals() },
                savingsGoalsRepository.createSavingsGoalList().observeDisk().take(1)
                    .toObservable().map { it.toSavingsGoals() }
            )
            { investmentGoals, savingsGoals -> mergeGoals(investmentGoals, savingsGoals) }
            .switchMap { goalMapOf(it) }

    private fun List<InvestmentGoal>.toInvestmentGoals() = map { it }
    private fun List<SavingsGoal>.toSavingsGoals() = map { it }
    private fun mergeGoals(
        investmentGoals: List<Goal>,
        savingsGoals: List<Goal>
    ) = investmentGoals + savingsGoals

    /**
     * Investment goals come first in the merged list, so if a savings goal shares a goalId, the
     * later savings entry replaces the investment entry in the map.
     */
    private fun goalMapOf(investmentGoals: List<Goal>) =
        Observable.fromIterable(investmentGoals)
            .toMap(::goalIdOf, ::identity).toObservable()


    private fun identity(it: Goal) = it

    private fun goalIdOf(it: Goal) = it.goalId

    private fun load(refresh: Boolean) {
        loadSubscription?.dispose()
        // Disposing the previous load first keeps a refresh from running beside an older load.
        // combineLatest emits only after both the summary and the events have produced a value,
        // and again each time either of them emits.
        loadSubscription = Observable.combineLatest(
            goalSummaryRepository.goalSummaryUseCase(type)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent(),
            fetchEvents(refresh = refresh)) { summaryResponse, pair ->
            ViewData(summaryResponse, pair.first, pair.second)
        }
            .observeOn(view!!.mainThreadScheduler)
            .doOnSubscribe { onLoadStarted(refresh, it) }
            .doOnTerminate { onLoadFinished(refresh) }
            .doOnError { error -> onLoadFailed(error) }
            .subscribe { viewData ->
                onDataLoaded(viewData)
            }
    }

    data class ViewData(val summaryResponse: GoalSummaryResponse, val events: List<GoalSavingsEvent>, val goalAndIdMap: Map<GoalId, Goal>)

    private fun onLoadStarted(
        refresh: Boolean,
        disposable: Disposable
    ) {
        if (refresh) {
            view?.showLoading()
            view?.setEmptyState(true)
        } else {
            view?.hideLoading()
        }

        /**
         * Both load and loadGoals set this flag, and hasSavingsGoals reports it.
         */
        loading = true
    }

    private fun onLoadFinished(refresh: Boolean) {
        if (refresh) view?.setEmptyState(false)
        loading = false
    }

    private fun onLoadFailed(error: Throwable) {
        view?.showLoading()
    }

    private fun onDataLoaded(viewData: ViewData) {
        view?.showLoading()
        view?.showGoals(viewData.events, viewData.goalAndIdMap)
        view?.showSummary(viewData.summaryResponse)
    }

    private fun onMoreStarted(disposable: Disposable) {
        loading = true
        view?.hideLoading()
    }

    private fun onMoreFinished() {
        loading = false
        view?.showLoading()
    }

    private fun onMoreLoaded(
        pair: Pair<List<GoalSavingsEvent>, Map<GoalId, Goal>>
    ) {
        val events = pair.first
        val goalAndIdMap = pair.second
        // events here is the whole accumulated list, not only the new page, so the view receives a
        // full replacement.
        this.view?.showGoals(events, goalAndIdMap)
    }

    /**
     * Returns whether a request is in progress.
     */
    override fun hasSavingsGoals() = this.loading

    /**
     * Setting the subscriptions to null makes a repeated detach harmless, and with view null the
     * view?. calls do nothing.
     */
    override fun detachView() {
        loadSubscription?.dispose()
        loadSubscription = null

        moreSubscription?.dispose()
        moreSubscription = null

        view = null
    }

    /**
     * Clearing the offset and the end flag first makes fetchEvents request the first page, and
     * refresh = true clears events before they are filled again.
     */
    override fun onRefresh() {
        nextOffset = null
        reachedEnd = false
        load(refresh = true)
    }

    override fun loadGoals() {
        // Once the last page is known, further page requests are ignored until onRefresh resets
        // the flag.
        if (reachedEnd) return
        // Only one page request runs at a time, because a new call cancels the previous one.
        moreSubscription?.dispose()
        moreSubscription = fetchEvents(refresh = false)
            .observeOn(view!!.mainThreadScheduler)
            .doOnSubscribe { onMoreStarted(it) }
            .doOnTerminate { onMoreFinished() }
            .subscribe { onMoreLoaded(it) }
    }
}
