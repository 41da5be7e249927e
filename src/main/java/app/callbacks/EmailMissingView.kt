/*
 * Declares view callbacks for navigation, refresh and email validation states.
 */
package app.callbacks

import app.awaits.BaseView

interface EmailMissingView : BaseView {

    fun openMain()

    fun showInvalidEmailError()

    fun onRefresh()

    fun onEmailEmpty()

    fun onEmailValid()
}
