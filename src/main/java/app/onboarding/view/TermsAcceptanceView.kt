package app.onboarding.view

import app.awaits.BasePresenter

/**
 * isAccepted reads the state back from the view, so the view holds the value set through
 * setAccepted.
 */
interface TermsAcceptanceView : BasePresenter {

    /**
     * Called to set a terms visibility change.
     */
    fun setTermsVisible(target: Boolean)

    /**
     * Called to set an acceptance change.
     */
    fun setAccepted(accepted: Boolean)

    /**
     * Called to check if terms are accepted.
     */
    fun isAccepted(): Boolean

    /**
     * Called to show terms and conditions.
     */
    fun showTerms()
}
