package plaidlink

import app.awaits.BaseView

/**
 * The bank-linking screen as LinkPresenter drives it.
 */
interface LinkView : BaseView {
    /** Opens Link with the link token fetched for this session. */
    fun showName(token: String)

    /** The new connection left an active funding account: go on to the destination. */
    fun showActiveFunding()

    /** No active funding account yet: choose one. */
    fun showNoFunding()
}
