package app.transfers2

import app.awaits.BasePresenter

/**
 * Extends BasePresenter, so implementers must also handle detachView.
 */
interface RefreshableView : BasePresenter {
    fun isRefreshing(): Boolean
    fun onResume()
    fun showRefreshing()
    fun onRefresh()
}
