package app.budget.ui

import app.awaits.BasePresenter

/**
 * Budget screen states: progress, empty, hidden content, or a whole-number amount.
 */
interface BudgetView : BasePresenter {
    fun showProgress()

    fun showEmpty()

    fun hideContent()

    fun showBudgetAmount(amount: Int)
}
