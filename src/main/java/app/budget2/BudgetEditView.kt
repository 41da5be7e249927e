package app.budget2

import app.awaits.BaseView

interface BudgetEditView : BaseView {
    fun showPageIndex(pageIndex: Int)
    /**
     * Opens the rating sheet for one budget period, titled with its top text.
     */
    fun showRatingSheet(periodId: String, topText: String)
}
