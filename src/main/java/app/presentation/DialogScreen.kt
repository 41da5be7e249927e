package app.presentation

import app.awaits.BaseView

interface DialogScreen : BaseView {
    fun confirm()

    /**
     * Shows the person whose request waits; the image may be missing.
     */
    fun showMessage(firstName: String, lastName: String, imageUrl: String?)
}
