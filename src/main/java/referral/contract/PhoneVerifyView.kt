/*
 * Describes a phone verification screen: an RxJava stream of code-sent results, the phone number
 * with its validity flag, name and code errors, and a resend button.
 */
package referral.contract

import app.awaits.BaseView
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import io.reactivex.Observable

interface PhoneVerifyView : BaseView {
    fun observeCodeSent(): Observable<Boolean>
    fun showResendButton()
    fun showNameError(error: String?)
    fun showCodeError(error: String)
    fun setPhoneNumber(phoneNumber: PhoneNumber, valid: Boolean)
    fun setNameValid(valid: Boolean)
    fun setVerificationCode(code: String?)
}
