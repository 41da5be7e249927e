package contracts

import app.awaits.BaseView
import com.torrevik.data.models.bundle.QBundle
import tabs.TabState

/**
 * MainActivity as ReferralPresenter sees it: the bottom bar's tab state, and where a referral
 * bundle, sign-up code or invite code leads.
 */
interface ReferralView : BaseView {
    fun renderTabState(tabState: TabState)

    fun openBundle(bundle: QBundle)

    fun onBundleUnavailable()

    fun onSignUpCodeValid(signUpCode: String)

    fun showOnboardingInvite(inviteCode: String)

    fun showMelnoFenInvite(inviteCode: String)
}
