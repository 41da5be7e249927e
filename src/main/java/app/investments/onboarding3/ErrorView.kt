/*
 * Declares a paired show and hide call for an error display; neither takes arguments.
 */
package app.investments.onboarding3

import app.awaits.BasePresenter

interface ErrorView : BasePresenter {
    fun showError()
    fun hideError()
}
