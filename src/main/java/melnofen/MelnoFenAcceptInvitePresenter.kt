/*
 * Contracts for an invite dialog: the presenter takes accept, decline and dismiss events, and the
 * view shows the invite and closes it.
 */
package melnofen

import app.awaits.BaseView

interface MelnoFenAcceptInvitePresenter {
    fun onAcceptClicked()
    fun onDeclineClicked()
    fun dismissDialog()
    fun dispose()
}

interface MelnoFenAcceptInviteView : BaseView {
    /**
     * imageUrl alone may be null; every text argument is non-null.
     */
    fun showInvite(
        titleString: String,
        captionString: String,
        joinButtonString: String,
        declineButtonString: String,
        firstName: String,
        lastName: String,
        imageUrl: String?
    )
    fun onInviteAccepted()
    fun dismissInvite()
}
