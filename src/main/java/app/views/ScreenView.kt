/*
 * Presenter contract for switching between progress, content and empty states.
 */
package app.views

import app.awaits.BasePresenter

interface ScreenView : BasePresenter {
    fun showProgress()
    fun hideProgress()
    fun showContent()
    fun showEmpty()
}
