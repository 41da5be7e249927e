package dalretor

import app.awaits.BaseView

/**
 * Told once the chosen portfolio is saved.
 */
interface InvestSummaryView : BaseView {
    fun onPortfolioConfirmed()
}
