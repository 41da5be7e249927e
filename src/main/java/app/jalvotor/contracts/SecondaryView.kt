package app.jalvotor.contracts

import app.awaits.BasePresenter

/**
 * Built on BasePresenter rather than BaseView, yet it carries view-style error and dismissal
 * calls.
 */
interface SecondaryView : BasePresenter {
    fun showError()
    fun dismissDialog()
}
