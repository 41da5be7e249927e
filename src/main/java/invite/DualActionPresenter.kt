package invite

import melnofen.WaitingForPartnerPresenter
import melnofen.WaitingForPartnerView

/**
 * Presenter for a view with a primary and a secondary action.
 */
class DualActionPresenter(
    view: WaitingForPartnerView
) : WaitingForPartnerPresenter {
    private var view: WaitingForPartnerView? = view

    /**
     * Both actions call proceed(), so the view cannot tell them apart.
     */
    override fun onPrimary() {
        view?.proceed()
    }

    override fun onSecondary() {
        view?.proceed()
    }
}
