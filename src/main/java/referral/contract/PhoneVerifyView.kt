package referral.contract

import app.awaits.BaseView
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as g_2
import io.reactivex.Observable as n_2

interface PhoneVerifyView : BaseView {
    fun observeCodeSent(): n_2<Boolean>
    fun showResendButton()
    fun showNameError(error: String?)
    /**
     * Unlike showNameError, the code error and the verification code may be null.
     */
    fun showCodeError(error: String)
    fun setPhoneNumber(phoneNumber: g_2, valid: Boolean)
    fun setNameValid(valid: Boolean)
    fun setVerificationCode(code: String?)
}
