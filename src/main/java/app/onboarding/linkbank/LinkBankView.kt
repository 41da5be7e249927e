package app.onboarding.linkbank

import app.awaits.BaseView
import io.reactivex.Observable

/**
 * The link-bank intro screen as its presenter drives it.
 */
interface LinkBankView : BaseView {
    fun showPricingCopy(pricingCopy: String)

    fun showProgress(show: Boolean)

    /** Starts the bank-link flow. */
    fun launchLinkFlow()

    /** Opens the choice of the funding account among the linked banks' accounts. */
    fun navigateToFundingSource()

    /** Asks whether to leave the setup; emits true when the user confirms. */
    fun cancelSetupDialog(): Observable<Boolean>
}
