/*
 * Declares presenter callbacks for a screen that handles name and value edits.
 */
package app.callbacks

import app.awaits.BasePresenter

interface EmailMissingPresenter : BasePresenter {

    fun onNameChanged(name: String?)

    fun onValueChanged(name: String, value: String)
}
