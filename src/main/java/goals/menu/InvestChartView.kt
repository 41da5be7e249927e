/*
 * Declares chart states for an investment goal screen on top of BaseView: skeleton, refreshing,
 * error, unavailable and data. It also covers a single chosen point and the current value.
 */
package goals.menu

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.ChartTimeSeriesItem
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import org.joda.time.LocalDate

interface InvestChartView : BaseView {
    fun showChartError()
    fun showChartSkeleton()
    fun showChartForGoal(goal: InvestmentGoal)
    /**
     * The from and to bounds passed with the time series are nullable.
     */
    fun showChartData(timeSeries: List<ChartTimeSeriesItem>, from: Cents?, to: Cents?)
    fun showChartPoint(date: LocalDate, value: Cents)
    fun showCurrentValue(value: Cents)
    fun showChartUnavailable()
    fun showChartRefreshing()
    fun showGoalChart(goal: InvestmentGoal)
}
