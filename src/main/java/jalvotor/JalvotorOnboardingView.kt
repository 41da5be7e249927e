package jalvotor

import app.awaits.BasePresenter

interface JalvotorOnboardingView : BasePresenter {
    /**
     * Continue and skip carry no data, so the implementation decides the next step.
     */
    fun onContinueClicked()

    fun onSkipClicked()

    /**
     * Go back to the previous screen in the Jalvotor onboarding flow
     */
    fun onBackClicked()
}
