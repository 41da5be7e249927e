package app.onboarding.view

import app.awaits.BasePresenter

/**
 * showReference and showStatus take plain strings; onCreditCheckStart takes no arguments.
 */
interface CreditCheckView : BasePresenter {

    /**
     * Called to show the credit check reference to the user.
     */
    fun showReference(internalReferenceId: String)

    /**
     * Called to redirect to the credit check screen.
     */
    fun onCreditCheckStart()

    /**
     * Called to show the credit check status.
     */
    fun showStatus(creditCheckLabel: String)
}
