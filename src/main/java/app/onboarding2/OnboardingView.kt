package app.onboarding2

import app.awaits.BasePresenter

/**
 * Handles actions available to the view.
 */
interface OnboardingView: BasePresenter {
    /**
     * Navigates to previous screen on backstack
     */
    fun navigateBack()

    /**
     * Shows Onboarding Dialog
     */
    fun showDialog()

    fun dismiss()

}
