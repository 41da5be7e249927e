package app.onboarding.view

import app.awaits.BasePresenter

/**
 * Success, navigation and dialog dismissal are separate calls made independently.
 */
interface ConsentView : BasePresenter {

    /**
     * Called to show a success message.
     */
    fun showSuccess()

    /**
     * Called to navigate to the next screen.
     */
    fun navigateNext()

    /**
     * Called to dismiss the dialog.
     */
    fun dismissDialog()
}
