/*
 * Declares one view call that shows the summary of a customer's data for a given onboarding type.
 */
package app.onboarding.view

import app.awaits.BaseView
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData

interface CustomerSummaryView : BaseView {

    /**
     * Called to show a customer summary.
     */
    fun showSummary(customerData: CustomerData, onboardingType: OnboardingType)
}
