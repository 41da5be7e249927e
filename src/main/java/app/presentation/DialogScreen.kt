package app.presentation

import app.awaits.BaseView

interface DialogScreen : BaseView {
    fun confirm()

    /**
     * The caller supplies all three texts; none has a default.
     */
    fun showMessage(title: String, message: String, buttonText: String)
}
