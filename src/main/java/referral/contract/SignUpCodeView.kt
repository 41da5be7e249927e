/*
 * Describes how a sign-up code screen shows a validation response, errors, a code message and the
 * sign-up outcome.
 */
package referral.contract

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse

interface SignUpCodeView : BaseView {
    fun onCodeValidated(validateSignUpResponse: ValidateSignUpCodeResponse)
    fun showErrorDialog(error: Throwable)
    fun showCodeMessage(message: String?)
    fun showSignUpSuccess()
    fun showSignUpFailure()
}
