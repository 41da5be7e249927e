package app.jalvotor.contracts

import app.awaits.BasePresenter

/**
 * Adds loading-state queries and dialog dismissal to the base presenter contract.
 */
interface PresenterCallbacks : BasePresenter {
    fun isLoading(): Boolean
    fun hideLoading()
    fun dismissDialog()
}
