package dalretor

import app.awaits.BasePresenter

/**
 * Portfolio confirmation step; sends the chosen portfolio.
 */
interface InvestIntroView : BasePresenter {
    fun confirmPortfolio()
}
