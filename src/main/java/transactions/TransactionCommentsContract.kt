package transactions

import app.awaits.BasePresenter

/**
 * Presenter side of one shared-account transaction and its comment menu.
 */
interface TransactionCommentsContract : BasePresenter {
    /** Opens the transaction's comments. */
    fun showTransaction()

    fun onResume()
}
