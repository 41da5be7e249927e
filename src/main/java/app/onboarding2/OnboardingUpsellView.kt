package app.onboarding2

import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell

import app.awaits.BaseView

/**
 * Represents the viewable portions of the onboarding upsell.
 */
interface OnboardingUpsellView: BaseView {
    fun showUpsell(upsell: UserGroupConversionUpsell)

    fun showNoConnection()

    fun showMessage(message: String)
}
