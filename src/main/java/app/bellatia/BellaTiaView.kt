/*
 * Declares two rule actions, reactivateRule and editRule, on top of BasePresenter.
 */
package app.bellatia

import app.awaits.BasePresenter

interface BellaTiaView : BasePresenter {
  fun reactivateRule()
  fun editRule()
}
