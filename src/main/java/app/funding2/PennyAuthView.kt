package app.funding2

import app.awaits.BaseView

/**
 * The micro-deposit verification screen as PennyAuthPresenter drives it.
 */
interface PennyAuthView : BaseView {
    fun showSpinner1Error()

    fun clearSpinner1Error()

    fun showSpinner2Error()

    fun clearSpinner2Error()

    fun openHelp()
}
