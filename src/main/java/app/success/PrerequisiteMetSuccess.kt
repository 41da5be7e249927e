/*
 * Supplies resource IDs for the card prerequisite met success screen, and trackView logs nothing.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class PrerequisiteMetSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    override val subtext = R.string.prerequisite_for_card_met_subtext
    override val iconRes = R.drawable.ic_ballon
    override val title = R.string.prerequisite_for_card_met_title
    /**
     * This is the only screen here labelled R.string.done, and the only one using the ic_ballon
     * icon.
     */
    override val buttonText = R.string.done
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    /**
     * This is the only SuccessScreen shown whose footerText is not R.string.empty; it points to a
     * caption string instead.
     */
    override val footerText = R.string.prerequisite_for_card_met_button_caption

    override fun trackView(tracking: AnalyticsTracker) {
        // no tracking
    }
}
