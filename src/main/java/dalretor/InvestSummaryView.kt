package dalretor

import app.awaits.BaseView

/**
 * Summary view; has only a single display call.
 */
interface InvestSummaryView : BaseView {
    fun showSummary()
}
