package signup

import app.awaits.BasePresenter
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse

/**
 * Extends BasePresenter despite its name. onCodeValidated receives the raw
 * ValidateSignUpCodeResponse, so the implementer decides what happens after validation.
 */
interface SignUpCodeView : BasePresenter {

    /**
     * Shows terms screen.
     */
    fun showTermsScreen()

    /**
     * Shows loading spinner/progress dialog.
     */
    fun showLoading()

    /**
     * Hides keyboard.
     */
    fun hideKeyboard()

    /**
     * Show error message that state the sign up failed.
     */
    fun showSignUpError()

    /**
     * Show email error.
     */
    fun showEmailError()

    /**
     * Go to the previous screen.
     */
    fun goBack()

    /**
     * Navigate to password screen.
     */
    fun navigateToPasswordScreen()

    /**
     * Handles the [response] returned by the validate code service.
     */
    fun onCodeValidated(response: ValidateSignUpCodeResponse)
}
