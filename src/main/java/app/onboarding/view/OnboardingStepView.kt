package app.onboarding.view

import app.awaits.BaseView
import com.torrevik.data.models.OnboardingType

/**
 * Both error methods take a String, null when the server gives no reason; name and phone errors are reported separately.
 */
interface OnboardingStepView : BaseView {

    /**
     * Called to show a name validation error.
     */
    fun showNameError(errorResId: String?)

    /**
     * Called to show a phone number validation error.
     */
    fun showPhoneError(errorResId: String?)

    /**
     * Called to navigate to a new onboarding type.
     */
    fun openOnboardingStep(onboardingType: OnboardingType)
}
