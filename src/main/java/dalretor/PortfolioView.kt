package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestPortfolio

/**
 * Has distinct loading, content, and empty states.
 */
interface PortfolioView : BasePresenter {
    fun showPortfolioLoading()
    fun showPortfolio(fund: InvestPortfolio)
    fun showPortfolioEmpty()
}
