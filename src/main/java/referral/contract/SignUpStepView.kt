/*
 * Lets callers show a sign-up step by position and go back.
 */
package referral.contract

import app.awaits.BasePresenter

interface SignUpStepView : BasePresenter {

    fun showStep(position: Int)
    fun onBack()
}
