package app.allocation

import app.awaits.BasePresenter

/**
 * onAmountsChanged recomputes what is left as the amounts are typed; onContinueClicked submits
 * the split.
 */
interface PayAllocationPresenter : BasePresenter {
    fun onAmountsChanged()
    fun onContinueClicked()
}
