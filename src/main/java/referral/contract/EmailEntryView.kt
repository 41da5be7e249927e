/*
 * Exposes email validity, a checkbox state, error display and email text.
 */
package referral.contract

import app.awaits.BasePresenter

interface EmailEntryView : BasePresenter {
    fun isEmailValid(): Boolean
    fun showEmailError()
    fun isChecked(): Boolean
    fun setEmail(it: String)
}
