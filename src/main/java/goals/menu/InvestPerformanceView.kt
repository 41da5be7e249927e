/*
 * Declares view calls for an investment performance chart on top of BasePresenter: marking a
 * period chosen by an Int, showing a performance period, and the loading, empty and hidden chart
 * states.
 */
package goals.menu

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestGoalPerformancePeriod

interface InvestPerformanceView : BasePresenter {
    fun showPeriodSelected(period: Int)
    fun showPerformancePeriod(performancePeriod: InvestGoalPerformancePeriod)
    fun showChartLoading()
    fun showChartEmpty()
    fun hideChart()
}
