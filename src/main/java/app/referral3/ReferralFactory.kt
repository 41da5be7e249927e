/*
 * Creates a ValidateSignUpCodeRequest2 per call for a code, sharing one repository.
 */
package app.referral3

import app.repository.SignUpCodeRepository
import referral.ValidateSignUpCodeRequest2

class ReferralFactory(private val apiRepository: SignUpCodeRepository) {

    fun newReferralRedemption(code: String) =
        ValidateSignUpCodeRequest2(apiRepository, code)
}
