/*
 * Presenter contract that reports scheduled transfers and reacts to resume, refresh and
 * cancel-scheduled clicks.
 */
package app.transfers2

import app.awaits.BasePresenter

interface RefreshableView : BasePresenter {
    fun hasScheduledTransfers(): Boolean
    fun onResume()
    fun onCancelScheduledClicked()
    fun onRefresh()
}
