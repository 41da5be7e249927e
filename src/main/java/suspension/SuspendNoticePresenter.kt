/*
 * Presenter side of the suspension notice screen, paired with SuspendNoticeView.
 */
package suspension

import app.awaits.BasePresenter

interface SuspendNoticePresenter : BasePresenter {
    fun onStart()
    fun onResume()
}
