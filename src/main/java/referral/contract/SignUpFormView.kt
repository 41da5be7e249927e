/*
 * Describes a sign-up form screen: keyboard control, button and terms state, a loading dialog, and
 * an RxJava Observable of validation results.
 */
package referral.contract

import app.awaits.BaseView
import io.reactivex.Observable

interface SignUpFormView : BaseView {
    fun showSignUpForm()
    fun onSignUpClick()
    fun setButtonEnabled(enabled: Boolean)
    fun showKeyboard()
    fun hideSoftKeyboard()
    fun setTermsChecked(checked: Boolean): Unit
    fun showLoading()
    fun dismissDialog()
    fun observeValidation(): Observable<Boolean>
}
