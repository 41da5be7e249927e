/*
 * Invest funds view contract that shows or hides loading and reports whether investing is enabled.
 */
package app.invest.views

import app.awaits.BasePresenter

interface InvestFundsView : BasePresenter {

    fun showLoading()
    fun hideLoading()
    fun isInvestEnabled(): Boolean
}
