/*
 * Presenter contract whose only member is the refresh callback.
 */
package app.views.dashboard

import app.awaits.BasePresenter

interface RefreshView: BasePresenter {
    fun onRefresh()
}
