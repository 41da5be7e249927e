/*
 * Screen side of SMS verification: the phone number, digit slots filled or cleared by position,
 * and the submitted code.
 */
package app.verification

import app.awaits.BaseView

interface SmsVerificationView : BaseView {
    fun showPhoneNumber(phoneNumber: String)
    fun onReferenceCodeReceived()
    fun showDigit(position: Int, digit: Int)
    fun clearDigit(position: Int)
    fun onCodeSubmitted(referenceCode: String)
}
