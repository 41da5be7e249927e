/*
 * Supplies the resource IDs for the card activation success screen and leaves trackView empty, so
 * showing it logs nothing.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class ActivateCardSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    override val subtext = R.string.activity_success_activate_card_subtext
    /**
     * This badge drawable appears only on this screen; most other screens here share
     * checkmark_white_black_bg_round.
     */
    override val iconRes = R.drawable.activate_card_complete_badge
    override val title = R.string.activity_success_activate_card_text
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        // no tracking event for activate screens
    }
}
