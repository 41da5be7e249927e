package app.goals.overview

import app.awaits.BasePresenter

/**
 * Adds a single onRefresh hook on top of BasePresenter.
 */
interface OverviewRefreshListener : BasePresenter {
    fun onRefresh()
}
