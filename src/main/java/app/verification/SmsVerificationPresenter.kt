package app.verification

/**
 * Digits of the SMS code typed on the number pad; the full code is submitted once all are in.
 */
interface SmsVerificationPresenter {
    fun addDigit(digit: Int)
    fun removeDigit()
    fun onRetry()
    fun detach()
}
