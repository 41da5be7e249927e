package app.onboarding.view

import app.awaits.BasePresenter

/**
 * Extends BasePresenter; errors arrive as plain message strings and are cleared together.
 */
interface VerificationView : BasePresenter {

    /**
     * Called to clear all current errors.
     */
    fun clearErrors()

    /**
     * Called to show an error message.
     */
    fun showMessage(errorMessage: String)
}
