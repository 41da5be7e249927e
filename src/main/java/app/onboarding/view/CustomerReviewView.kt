package app.onboarding.view

import app.awaits.BaseView
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData

/**
 * The submit state is set apart from the review data, so it can change without resending data.
 */
interface CustomerReviewView : BaseView {

    /**
     * Called to show a customer data to review.
     */
    fun showCustomerReview(customerData: CustomerData, type: OnboardingType)

    /**
     * Called to enable or disable the submit option on the review.
     */
    fun setSubmitEnabled(enabled: Boolean)
}
