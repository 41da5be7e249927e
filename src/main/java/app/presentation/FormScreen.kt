package app.presentation

import app.awaits.BaseView

/**
 * View contract that receives the invitation's texts and its sender in one call; the sender's
 * image may be missing.
 */
interface FormScreen : BaseView {
    fun fillForm(
        titleString: String,
        captionString: String,
        joinButtonString: String,
        declineButtonString: String,
        firstName: String,
        lastName: String,
        imageUrl: String?,
    )
    fun showError()
    fun dismiss()
}
