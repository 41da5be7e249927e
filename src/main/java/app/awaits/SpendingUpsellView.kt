package app.awaits

import com.torrevik.data.models.membership.ActiveMembership

/**
 * The spending-account upsell pages; showChecking sends the continue button to the customer
 * review instead of onboarding.
 */
interface SpendingUpsellView : BaseView {
    fun showUpsell(membership: ActiveMembership, showChecking: Boolean)
}
