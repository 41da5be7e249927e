package app.budget.ui

import app.awaits.BasePresenter

/**
 * Actions of a paycheck allocation screen: switch percent or amount display, save, explain the
 * projection, or set the paycheck percent.
 */
interface BudgetView : BasePresenter {
    fun togglePercentDisplay()

    fun saveAllocation()

    fun showProjectionDetails()

    fun setPaycheckPercent(percent: Int)
}
