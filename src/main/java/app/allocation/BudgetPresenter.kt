package app.allocation

import app.awaits.BasePresenter

/**
 * Continue goes on with the incomes' total to the expenses screen.
 */
interface BudgetPresenter : BasePresenter {
    fun onContinueClicked()
}
