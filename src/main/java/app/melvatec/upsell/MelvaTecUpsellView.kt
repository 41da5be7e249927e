package app.melvatec.upsell

import app.awaits.DialogView

interface MelvaTecUpsellView : DialogView {

    fun showOnboarding(username: String, isOnboardingComplete: Boolean)

    fun moveToNextPage()

    /**
     * False when the first page was already shown, so there was no page to go back to.
     */
    fun moveToPreviousPage(): Boolean
}
