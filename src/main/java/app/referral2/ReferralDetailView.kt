package app.referral2

import app.awaits.BasePresenter

/**
 * Loading and error states for referral details; also carries BasePresenter's detachView.
 */
interface ReferralDetailView : BasePresenter {

    fun showDetailLoading()

    fun hideDetailLoading()

    fun showDetailError()
}
