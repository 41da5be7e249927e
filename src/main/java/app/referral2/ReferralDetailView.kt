package app.referral2

import app.awaits.BasePresenter

/**
 * Actions of the referral screen: share the link, show more info, list the referrals; also carries
 * BasePresenter's detachView.
 */
interface ReferralDetailView : BasePresenter {

    fun shareReferralLink()

    fun showMoreInfo()

    fun showReferralList()
}
