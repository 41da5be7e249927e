/*
 * Operations the budget screen calls: set a whole-dollar target, then save.
 */
package app.budget4

import app.awaits.BasePresenter

interface BudgetPresenterContract: BasePresenter {

  fun setTargetDollars(dollars: Long)
  fun onSave()

}
