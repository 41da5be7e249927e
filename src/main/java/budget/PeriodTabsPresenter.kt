/*
 * Relays rating-sheet and page-selection events to the held BudgetEditView, and once detachView
 * clears that reference both calls quietly do nothing through the safe calls.
 */
package budget

import app.budget2.BudgetEditView
import app.budget2.BudgetPagerView

/**
 * Forwards period tab events to the view
 */
class PeriodTabsPresenter(view: BudgetEditView) : BudgetPagerView {

    private var view: BudgetEditView? = view

    override fun detachView() {
        view = null
    }

    override fun openRatingSheet(periodId: String, topText: String) {
        view?.showRatingSheet(periodId, topText)
    }

    override fun onPageSelected(position: Int) {
        view?.showPageIndex(position)
    }
}
