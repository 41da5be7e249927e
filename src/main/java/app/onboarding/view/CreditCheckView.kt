package app.onboarding.view

import app.awaits.BasePresenter

/**
 * saveSsn and onSsnTyped take plain strings; onCreditCheckStart takes no arguments.
 */
interface CreditCheckView : BasePresenter {

    /**
     * Called to store the complete number for the credit check.
     */
    fun saveSsn(ssn: String)

    /**
     * Called to redirect to the credit check screen.
     */
    fun onCreditCheckStart()

    /**
     * Called with the text as typed, to report whether it is long enough.
     */
    fun onSsnTyped(input: String)
}
