package app.contribution

import app.awaits.BasePresenter

/**
 * The pay-bills screen's two buttons; as a BasePresenter it also carries detachView.
 */
interface GoalDetailView : BasePresenter {

    fun onPayOnlineClicked()

    fun onMailCheckClicked()
}
