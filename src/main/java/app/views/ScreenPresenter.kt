/*
 * View contract that adds an availability check, dialog display, refresh and back navigation.
 */
package app.views

import app.awaits.BaseView

interface ScreenPresenter : BaseView {
    fun isAvailable(): Boolean
    fun showDialog()
    fun refresh()
    fun navigateBack()
}
