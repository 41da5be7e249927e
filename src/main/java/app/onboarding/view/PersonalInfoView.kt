package app.onboarding.view

import app.awaits.DialogView
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.Address
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType

/**
 * Extends DialogView. updatePersonalInfo defaults phoneNumber and title to null, so callers may
 * pass names only. Most other methods take an OnboardingType alongside their data.
 */
interface PersonalInfoView : DialogView {

    /**
     * Called to show the addresses.
     */
    fun showAddresses(home: Address?, mailing: Address?)

    /**
     * Called to update the personal info.
     */
    fun updatePersonalInfo(firstName: String?, lastName: String?, phoneNumber: String? = null, title: String? = null)

    /**
     * Called to display the onboarding type.
     */
    fun showOnboardingType(onboardingType: OnboardingType)

    /**
     * Called to set the onboarding flag.
     */
    fun setOnboardingFlag(completed: Boolean, onboardingType: OnboardingType)

    /**
     * Called to show the customer questions.
     */
    fun showCustomerQuestions(customerQuestions: CustomerQuestions, type: OnboardingType)

    /**
     * Called to show a due diligence question.
     */
    fun showDormeLioQuestion(completed: Boolean, onboardingType: OnboardingType, question: CustomerDormeLioQuestion)
}
