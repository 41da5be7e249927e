package app.onboarding.view

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.TermsResponse
import com.torrevik.data.models.OnboardingType

/**
 * navigateTerms gets both the outcome and the OnboardingType, so the next step can depend on both.
 */
interface TermsView : BaseView {

    /**
     * Called to show terms to the user.
     */
    fun showTermsResponse(termsResponse: TermsResponse)

    /**
     * Called to navigate on from the terms with the given result.
     */
    fun navigateTerms(success: Boolean, onboardingType: OnboardingType)
}
