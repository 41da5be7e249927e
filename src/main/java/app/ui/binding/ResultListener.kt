package app.ui.binding

import app.budget.data.BudgetPeriodData

/**
 * Receives a [BudgetPeriodData] result.
 */
interface ResultListener {

    /**
     * Receives the period result, which is never null.
     */
    fun onResult(budgetPeriod: BudgetPeriodData)

}
