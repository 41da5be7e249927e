/*
 * Presents an investment goal's performance chart. The constructor starts watching the goal's
 * stored overview. Each period change or refresh cancels any running performance request and
 * starts a new one. Loaded points are kept in chartItems, which supplies the rounded y-axis bounds
 * and resolves later point selections by index.
 */
package goals.details.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.evvaFen.PopupManager
import com.torrevik.data.api.bodies.responses.ChartTimeSeriesItem
import com.torrevik.data.api.bodies.responses.InvestGoalPerformanceResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestGoalPerformancePeriod
import com.torrevik.data.models.InvestmentGoal
import goals.indexing.GoalIndexer
import goals.menu.InvestChartView
import goals.menu.InvestPerformanceView
import imageshare.TextImageSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.math.RoundingMode

class InvestGoalPerformancePresenter(
    view: InvestChartView,
    private val investmentGoalId: GoalId.InvestmentGoalId,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val popupManager: PopupManager,
    private val appIndexing: GoalIndexer,
    private val socialImageShareCreator: TextImageSource
) : InvestPerformanceView {

    /**
     * Holds the running performance request so a new period or refresh can cancel it first.
     */
    private var performanceDisposable: Disposable? = null
    private var goalDisposable: Disposable? = null
    private var secondaryDisposable: Disposable? = null
    private var tertiaryDisposable: Disposable? = null

    private var goal: InvestmentGoal? = null

    private var view: InvestChartView? = view

    /**
     * Period used by loadPerformance; stays ALL until showPerformancePeriod replaces it.
     */
    private var period: InvestGoalPerformancePeriod = InvestGoalPerformancePeriod.ALL

    private val compositeDisposable = CompositeDisposable()
    /**
     * Points of the last loaded response; showPeriodSelected treats any index outside this list as
     * no selection.
     */
    private var chartItems: List<ChartTimeSeriesItem> = ArrayList()

    /**
     * Goal updates arrive on the main thread and stop only when detachView disposes
     * compositeDisposable.
     */
    init {
        investmentRepository.createGoalOverview(investmentGoalId)
            .observeDisk()
            .filterPresentFlowable()
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe { goal ->
                onGoalLoaded(goal)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Pads the range by a tenth of the gap between the absolute max and min, then rounds outward.
     * Example: max 1530 and min 480 dollars give a gap of 1050, padding 105 and scale -2, so 1635
     * ceils to 1700 and 375 floors to 300. Returns null if either value is null, as with an empty
     * chart.
     */
    private fun computeRoundedBound(
        maxValue: Cents?,
        minValue: Cents?,
        roundUp: Boolean
    ): Cents? {
        return if (maxValue != null && minValue != null) {
            val delta = maxValue.absoluteValue().subtract(minValue.absoluteValue()).absoluteValue()
            val deltaPadding = Cents.fromDollars(delta.dollarValue() * 0.1f)
            val base: BigDecimal = if (roundUp) {
                BigDecimal(maxValue.dollarValue() + deltaPadding.dollarValue())
            } else {
                // The lower bound never drops below zero: a zero minimum, or padding larger than
                // the minimum, yields zero.
                if (minValue.isZero() || deltaPadding.isGreaterThan(minValue)) {
                    return Cents.zero
                }
                BigDecimal(minValue.dollarValue() - deltaPadding.dollarValue())
            }

            val rounding = if (roundUp) {
                RoundingMode.CEILING
            } else {
                RoundingMode.FLOOR
            }

            // The negative scale leaves no fractional part, so longValueExact gets a whole dollar
            // amount.
            Cents.fromDollars(
                base.setScale(
                    roundingScale(deltaPadding),
                    rounding
                ).longValueExact()
            )
        } else {
            null
        }
    }

    private fun computeUpperBound(
        maxValue: Cents?,
        minValue: Cents?
    ): Cents? {
        return computeRoundedBound(maxValue, minValue, true)
    }

    private fun computeLowerBound(
        maxValue: Cents?,
        minValue: Cents?
    ): Cents? {
        return computeRoundedBound(maxValue, minValue, false)
    }

    private fun onGoalLoaded(goal: InvestmentGoal) {
        this.goal = goal
        this.view?.showGoalChart(goal)
    }

    /**
     * Picks a negative BigDecimal scale from the padding size: under 100 dollars rounds to tens,
     * under 1000 to hundreds, and 100000 or more to hundred-thousands.
     */
    private fun roundingScale(delta: Cents): Int {
        return when {
            delta.dollarValue() < 100 -> -1
            delta.dollarValue() < 1000 -> -2
            delta.dollarValue() < 10000 -> -3
            delta.dollarValue() < 100000 -> -4
            else -> -5
        }
    }

    /**
     * Disposing the previous request first means only the latest period's response reaches the
     * view; view is dereferenced with !!, so a view must be attached.
     */
    private fun loadPerformance() {
        performanceDisposable?.dispose()
        performanceDisposable =
            investmentRepository.createGoalPerformance(investmentGoalId, period)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .doOnSubscribe { d -> showLoadingState(d) }
                .doOnTerminate { hideLoadingState() }
                .observeOn(view!!.mainThreadScheduler)
                .filterPresent()
                .subscribe { performance: InvestGoalPerformanceResponse ->
                    onPerformanceLoaded(
                        performance
                    )
                }
    }

    private fun showLoadingState(disposable: Disposable) {
        view?.showChartError()
    }

    private fun hideLoadingState() {
        view?.showChartRefreshing()
    }

    private fun onPerformanceLoaded(response: InvestGoalPerformanceResponse) {
        chartItems = response.items
        // With no items both extremes are null, so the view receives null bounds.
        val maxValue = chartItems.maxByOrNull { it.y.value() }?.y
        val minValue = chartItems.minByOrNull { it.y.value() }?.y

        view?.showChartData(
            chartItems,
            computeUpperBound(maxValue, minValue),
            computeLowerBound(maxValue, minValue)
        )
    }

    /**
     * An index outside the loaded points, such as -1, shows the goal's current balance, or zero
     * before the goal loads.
     */
    override fun showPeriodSelected(i: Int) {
        if (i < 0 || i >= chartItems.size) {
            view?.showCurrentValue(goal?.currentBalance ?: Cents.zero)
            view?.showChartSkeleton()
            return
        }
        val item = chartItems[i]

        view?.showChartPoint(item.x.toLocalDate(), item.y)
    }

    /**
     * The period is stored before loading so the new request uses it.
     */
    override fun showPerformancePeriod(period: InvestGoalPerformancePeriod) {
        view?.showChartUnavailable()
        this.period = period
        loadPerformance()
    }

    /**
     * Cancels the running request without starting another; chartItems keeps the last points.
     */
    override fun showChartLoading() {
        performanceDisposable?.dispose()
        performanceDisposable = null
    }

    override fun showChartEmpty() {
        goal?.let {
            view?.showChartForGoal(it)
        }
    }

    override fun detachView() {
        performanceDisposable?.dispose()
        performanceDisposable = null
        goalDisposable?.dispose()
        goalDisposable = null
        secondaryDisposable?.dispose()
        secondaryDisposable = null
        tertiaryDisposable?.dispose()
        tertiaryDisposable = null
        compositeDisposable.dispose()
        view = null
    }

    /**
     * Reloads using the currently stored period.
     */
    override fun hideChart() {
        view?.showChartUnavailable()

        loadPerformance()
    }

    companion object
}
