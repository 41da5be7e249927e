/*
 * Pager contract, extending BasePresenter, that takes page selections and rating-sheet requests.
 */
package app.budget2

import app.awaits.BasePresenter

interface BudgetPagerView : BasePresenter {
    fun onPageSelected(pageIndex: Int)
    fun openRatingSheet(periodId: String, topText: String)
}
