/*
 * Shows or hides the funding section when mail check is clicked, based on a stored preference.
 */
package telretix

import app.contribution.GoalDetailView
import app.contribution.DrareNorView
import app.prefs.QPrefs

internal class IntroPresenter(
    view: DrareNorView,
    private val prefs: QPrefs
) : GoalDetailView {

    private var view: DrareNorView? = view

    override fun detachView() {
        this.view = null
    }

    override fun onMailCheckClicked() {
        when {
            // A missing preference counts as true, so funding shows by default.
            prefs.getBoolean2("showSendCheckIntro", true) -> view?.showFunding()
            else -> view?.hideFunding()
        }
    }

    override fun onPayOnlineClicked() {
        view?.refreshFunding()
    }
}
