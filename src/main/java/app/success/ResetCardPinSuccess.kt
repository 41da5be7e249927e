/*
 * Provides resource IDs for the reset card PIN success screen, using the shared checkmark icon,
 * got_it button and standard colors; trackView is empty.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class ResetCardPinSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    override val subtext = R.string.activity_success_reset_card_pin_subtext
    override val iconRes = R.drawable.checkmark_white_black_bg_round
    override val title = R.string.activity_success_reset_card_pin_text
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    /**
     * The footer is R.string.empty, matching most other success screens.
     */
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        // no tracking
    }
}
