/*
 * Provides resource IDs for the onboarding done success screen, with trackView left empty.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class OnboardingDoneSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    override val subtext = R.string.onboarding_done_info_text_everyday
    override val iconRes = R.drawable.checkmark_white_black_bg_round
    /**
     * The title is the generic R.string.success, not a string named for this screen, and the
     * subtext comes from onboarding_done_info_text_everyday.
     */
    override val title = R.string.success
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        // no tracking event for onboarding screens
    }
}
