package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestPortfolio

/**
 * Portfolio choice step: a portfolio picked, back, and loading a retirement goal.
 */
interface PortfolioView : BasePresenter {
    fun loadRetirementGoal()
    fun onPortfolioSelected(portfolio: InvestPortfolio)
    fun onBack()
}
