package contract

import app.awaits.BasePresenter

/**
 * The investment transactions screen's actions: retry loads the next page again, onRefresh
 * reloads from the start.
 */
interface TransactionsPresenter : BasePresenter {
    fun isLoading(): Boolean
    fun retry()
    fun onRefresh()
}
