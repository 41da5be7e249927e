package transactions

import app.awaits.BasePresenter

/**
 * Presenter side of a shared account's transaction list.
 */
interface SharedAccountTransactionsContract : BasePresenter {
    /** Reads the customer's checking account to open a transfer into the shared account. */
    fun startTransfer()

    /** Reads the shared account and its member to open their comments. */
    fun openAccountComments()

    fun isLoading(): Boolean

    fun onRefresh()

    fun onResume()

    /** Loads the next page. */
    fun reload()
}
