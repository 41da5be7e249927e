package app.budget2

import app.awaits.BaseView

interface BudgetEditView : BaseView {
    fun showPageIndex(pageIndex: Int)
    /**
     * Targets a single budget by its id and gives the title to apply.
     */
    fun renameBudget(budgetId: String, budgetTitle: String)
}
