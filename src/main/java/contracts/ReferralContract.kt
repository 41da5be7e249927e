package contracts

import com.torrevik.data.models.bundle.QBundle

/**
 * What MainActivity asks of its ReferralPresenter; dispose() releases the view.
 */
interface ReferralContract {
    fun processBundle(bundle: QBundle)

    fun checkInviteCode(inviteCode: String)

    fun validateSignUpCode(signUpCode: String)

    fun dispose()
}
