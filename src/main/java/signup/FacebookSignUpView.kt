/*
 * Declares what a Facebook sign-up screen must offer. It has methods that show loading, errors,
 * input fields and outcomes, or hand off to email sign-up or login. It also exposes three streams,
 * for Facebook requests, email check results and account status, and the last two wrap their
 * values in Optional.
 */
package signup

import app.awaits.BaseView
import app.common.Optional
import com.torrevik.data.api.bodies.requests.FacebookRequest
import io.reactivex.Observable

/**
 * View of facebook sign up.
 */
interface FacebookSignUpView : BaseView {
    fun getFacebookToken(): String

    fun onEmailEntered(email: String)

    fun setLoadingVisible(visible: Boolean)

    fun showFacebookError(message: String)

    fun showFacebookButton()

    fun onFacebookCancelled()

    fun hideLoading()

    fun showSignUpSuccess()

    fun showEmailInUse(email: String?)

    fun showUserNotFound(email: String, name: String)

    fun signUpWithEmail(email: String?, password: String, name: String)

    fun loginWithEmail(email: String?, password: String, name: String)

    fun showPasswordField()

    fun showNameField()

    fun observeFacebookRequest(): Observable<FacebookRequest>

    fun observeEmailCheck(): Observable<Optional<EmailCheckResult>>

    fun observeUserStatus(): Observable<Optional<AccountStatus>>
}
