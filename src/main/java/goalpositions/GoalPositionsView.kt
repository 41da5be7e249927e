package goalpositions

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.AssetClassPositions
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestPortfolio
import org.joda.time.LocalDate

/**
 * The holdings screen of an investment goal: its portfolio and balances first, then, after a
 * loading placeholder, the positions of each asset class.
 */
interface GoalPositionsView : BaseView {
    fun showSummary(portfolio: InvestPortfolio, totalAmount: Cents, investedCash: Cents, cashBalance: Cents)
    fun clearItems()
    fun showPlaceholder()
    fun showPortfolio(portfolio: InvestPortfolio)
    fun showPositions(lastUpdated: LocalDate, assetClasses: List<AssetClassPositions>)
}
