package app.onboarding.linkbank

import app.awaits.BasePresenter

/**
 * Presenter side of the link-bank intro screen.
 */
interface LinkBankPresenter : BasePresenter {
    fun onContinue()

    /** True when the screen may close on back; false when the presenter handles it. */
    fun shouldHandleBack(): Boolean
}
