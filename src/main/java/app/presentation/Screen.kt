/*
 * Presenter contract adding refresh, progress and keyboard-hiding commands to BasePresenter.
 */
package app.presentation

import app.awaits.BasePresenter

interface Screen : BasePresenter {
    fun refresh()

    fun showProgress()

    fun hideKeyboard()

}
